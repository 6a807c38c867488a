/*
 * Writes scenario steps into an Extent report and fails the running JUnit test when a step is
 * reported as failed. Each call adds a Given node under forScenario, inherited from InitWrapper,
 * and labels the expected and actual results. For some statuses it also attaches a screenshot,
 * taken from the shared driver and saved in the folder PathSetter set up. HyRoidCucumberFooter
 * logs an exception, captures the screen, quits the browser and then fails the test.
 */
package commonComponents;

import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.GherkinKeyword;
import com.aventstack.extentreports.Status;
import com.aventstack.extentreports.markuputils.ExtentColor;
import com.aventstack.extentreports.markuputils.MarkupHelper;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mideRex.InitWrapper;

import org.junit.Assert;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.io.FileHandler;

public class Report extends InitWrapper {	
	public static ExtentTest logInfo = null;
	
	/**
	 * PASS and FAIL attach a screenshot, while INFO and WARNING do not. FAIL and ERROR end with
	 * Assert.assertFalse(..., true), which always throws AssertionError. That error is not an
	 * Exception, so the catch below does not swallow it and it reaches the test runner. Statuses
	 * with no case leave logInfo unchanged.
	 */
	public static void UpdateTestLog(String stepName, String Expected, String Actual, Status status) throws ClassNotFoundException, IOException{			
		WebDriver driver = HyRoidUtilities.driver;
		try {
			switch (status) {
				case PASS:
					logInfo = forScenario.createNode(new GherkinKeyword("Given"), "Scenario Step: " + stepName);
					logInfo.info(MarkupHelper.createLabel("Expected: "+ Expected, ExtentColor.TEAL));
					logInfo.pass(MarkupHelper.createLabel("Actual: " + Actual, ExtentColor.GREEN));
					logInfo.addScreenCaptureFromPath(getScreenshot(driver));
					break;				
				case FAIL:			
					logInfo = forScenario.createNode(new GherkinKeyword("Given"), "Scenario Step: " + stepName);
					logInfo.info(MarkupHelper.createLabel("Expected: "+Expected, ExtentColor.TEAL));
					logInfo.fail(MarkupHelper.createLabel("Actual: " + Actual, ExtentColor.RED));
					logInfo.addScreenCaptureFromPath(getScreenshot(driver));
					Assert.assertFalse("Not an expected result for scenario step: " + stepName, true);				
					break;
									
				case INFO:
					logInfo = forScenario.createNode(new GherkinKeyword("Given"), "Scenario Step: "+ stepName);
					logInfo.info(MarkupHelper.createLabel("Expected: "+Expected, ExtentColor.TEAL));
					// INFO records the actual value as a green pass, the same as PASS but without
					// a screenshot.
					logInfo.pass(MarkupHelper.createLabel("Actual: " + Actual, ExtentColor.GREEN));
					break;
					
				case ERROR:
					logInfo = forScenario.createNode(new GherkinKeyword("Given"), "Scenario Step: "+ stepName);
					logInfo.info(MarkupHelper.createLabel("Expected: "+Expected, ExtentColor.TEAL));
					logInfo.fail(MarkupHelper.createLabel("Actual: " + Actual, ExtentColor.RED));
					Assert.assertFalse("Not an expected result for scenario step: " + stepName, true);
					break;
					
				case WARNING:
					logInfo = forScenario.createNode(new GherkinKeyword("Given"), "Scenario Step: "+ stepName);
					logInfo.info(MarkupHelper.createLabel("Expected: "+Expected, ExtentColor.TEAL));
					logInfo.warning(MarkupHelper.createLabel("Actual: " + Actual, ExtentColor.ORANGE));					
					break;
					
				default:
			}
		}
		
		catch (Exception e){
			// Exceptions from node creation or from getScreenshot, such as a null driver, land
			// here and are printed rather than rethrown.
			e.printStackTrace();
			// A FAIL or ERROR step still fails the test when its logging or screenshot throws.
			if (status == Status.FAIL || status == Status.ERROR) {
				Assert.assertFalse("Not an expected result for scenario step: " + stepName, true);
			}
		}
}		 	

	public static void HyRoidCucumberFooter(Throwable throwable) throws ClassNotFoundException, IOException {
		WebDriver driver = HyRoidUtilities.driver;
		logInfo = forScenario.createNode(new GherkinKeyword("Given"), "Test case is failed due to below exception,");					
		logInfo.fail(MarkupHelper.createLabel("HyRoid Error Log: ", ExtentColor.RED));
		logInfo.error(throwable.fillInStackTrace());
		// The screenshot is taken before quit because it needs the live session.
		logInfo.addScreenCaptureFromPath(getScreenshot(driver));
		
		//Quitting the browser in case of failure of the test case execution flow
		if (driver != null) {
			driver.quit();
		}
		Assert.assertFalse("Failed on exception: " + throwable.fillInStackTrace(), true);
	}	
	
	/**
	 * Saves the current screen as IMG_<MMddyyyy HHmmssSSS>.png in PathSetter's screenshot folder.
	 * The milliseconds keep names distinct between captures taken in the same second. The path is
	 * returned even when the copy fails and only a message is printed, so the report can point at
	 * a file that was never written.
	 */
	private static String getScreenshot(WebDriver driver) {
		String curScrFolder = PathSetter.getScreenshotFolder();						
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		DateFormat dateFormat = new SimpleDateFormat("MMddyyyy HHmmssSSS");		
		String formattedDate = dateFormat.format(date);							
		TakesScreenshot ts = (TakesScreenshot) driver;
		File src = ts.getScreenshotAs(OutputType.FILE);
		String scrshtPath = curScrFolder + "/IMG_" + formattedDate + ".png";			
		File destination = new File(scrshtPath);			
		
		try
		{
			FileHandler.copy(src, destination);
		}

		catch (IOException e) {
			System.out.println("Capture Screenshot Failed - " + e.getMessage());
		}

		return scrshtPath;
	}							
}
