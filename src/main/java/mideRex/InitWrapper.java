/*
 * Wraps a JUnit test class with one shared Extent HTML report: before the class runs it loads
 * every properties file, prepares directories and builds the report, and after the class it
 * flushes the report and may open it. Subclasses call initExtentReportNode for each test case to
 * hang scenario nodes under feature nodes. The static fields carry the report and the current
 * feature between these calls, so initFrameworkComponents must run before any node is created.
 */
package mideRex;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.gherkin.model.Feature;
import com.aventstack.extentreports.gherkin.model.Scenario;
import com.aventstack.extentreports.reporter.ExtentHtmlReporter;
import com.aventstack.extentreports.reporter.configuration.Theme;

import commonComponents.PathSetter;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;

public class InitWrapper {

	private static ExtentHtmlReporter htmlReporter = null;
	private static ExtentReports extent = null;
	private static ExtentTest forFeature = null;
	/**
	 * Node of the latest test case, replaced on every initExtentReportNode call and readable by
	 * subclasses.
	 */
	protected static ExtentTest forScenario = null;
	/**
	 * Name of the feature held in forFeature; it starts empty, so the first call with a non-empty
	 * user story name creates a feature node.
	 */
	private static String feature = "";
	
	@BeforeClass
	public static void initFrameworkComponents() {
		// Must run first, because initExtentReport reads the Framework properties loaded here.
		PropertiesFactory.PropertyFilesFactory();
		PathSetter.makeDirectories();
		initExtentReport();
	}
	
	@AfterClass
	public static void tearDownComponents() {
		// Compared ignoring case below, so "Yes" or "YES" also opens the report.
		String Report_After_Run = PropertiesFactory.fromList.get("Framework").getProperty("GenerateReportPostRun").trim();
		
		System.out.println("Execution Ended...");
		// Writes the collected tests to the HTML file; nothing reaches the file before this.
		extent.flush();
		System.out.println("Report Generated...");
		
		if(Report_After_Run.equalsIgnoreCase("yes")) {
			String open_Report = PathSetter.getLatestRunFolder().concat("/") + "Report Summary.html";
			Desktop desktop = Desktop.getDesktop();
			try {
				desktop.open(new File(open_Report));
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Ends the JVM with status 0 after the open attempt, whether or not it succeeded.
			System.exit(0);	
					
		}
	}

	private static void initExtentReport() {
		// Lower-cased, so "Standard" or "STANDARD" also picks the standard theme below.
		String Report_Theme = PropertiesFactory.fromList.get("Framework").getProperty("ReportTheme").toLowerCase().trim();
		String testType = PropertiesFactory.fromList.get("Framework").getProperty("TestingType").toUpperCase().trim();

		String myPath = PathSetter.getLatestRunFolder().concat("/") + "Report Summary.html";
		
		htmlReporter = new ExtentHtmlReporter(myPath);
		htmlReporter.config().setDocumentTitle("HyRoid Test Automation Report"); 
		htmlReporter.config().setReportName("HyRoid: Test Summary");	
		// Standard theme if configured, dark otherwise
		if(Report_Theme.equals("standard")) {
			htmlReporter.config().setTheme(Theme.STANDARD);
		} else {
			htmlReporter.config().setTheme(Theme.DARK);
		}
		
		System.out.println("Report Initialized...");
		htmlReporter.start();
		extent = new ExtentReports();
		extent.attachReporter(htmlReporter);
		// USERNAME, USERDOMAIN and COMPUTERNAME are Windows variable names; where a variable is
		// unset, get returns null for it.
		Map<String, String> env = System.getenv();
		extent.setSystemInfo("User Name", env.get("USERNAME"));
		extent.setSystemInfo("OS", env.get("OS"));
		extent.setSystemInfo("User Domain", env.get("USERDOMAIN"));
		extent.setSystemInfo("Host Name", env.get("COMPUTERNAME"));
		extent.setSystemInfo("Testing Type", testType);
		System.out.println("System Info registered with Report...");
		
	}
	
	/**
	 * Only the last feature name is kept, so consecutive cases of one story share a node, while
	 * stories A, B, A give A two feature nodes.
	 */
	protected static void initExtentReportNode(String UserStory_Name, String Testcase_Name) {
		if(!feature.equals(UserStory_Name)) {
			feature = UserStory_Name;
			forFeature = extent.createTest(Feature.class, "Feature: " + UserStory_Name);
		}
		forScenario = forFeature.createNode(Scenario.class, Testcase_Name);
		
	}

}
