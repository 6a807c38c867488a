/*
 * Builds and remembers the folder layout for one test run:
 * ./HyRoid-Extent-Report/<TestingType>/Result_<timestamp>/Screenshots. The timestamp is taken to
 * the second when makeDirectories runs. The getters return absolute paths of the stored folders,
 * so makeDirectories must run before either getter, or the null field throws.
 */
package commonComponents;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mideRex.PropertiesFactory;

public class PathSetter {
	
	private static File screenshotFolder;	
	private static File latestRunFolder;
	
	protected static String getScreenshotFolder() {
		return screenshotFolder.getAbsolutePath();		
	}
	
	public static String getLatestRunFolder() {
		return latestRunFolder.getAbsolutePath();
	}
		
	public static void makeDirectories() {
		String testType = PropertiesFactory.fromList.get("Framework").getProperty("TestingType").trim();
		String rootFolder = "HyRoid-Extent-Report";
		
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		DateFormat dateformat = new SimpleDateFormat("MM_dd_yyyy HHmmss");
		String formattedDate = dateformat.format(date);
		
		File resultsFolder = new File("./" + rootFolder);
		File testTypeFolder = new File(resultsFolder.getAbsolutePath().concat("/") + testType);
		// The result folder name is repeated in latestRunFolder so that both point at the
		// same run.
		screenshotFolder = new File(testTypeFolder.getAbsolutePath().concat("/") + ("Result_" + formattedDate).concat("/") + "Screenshots");
		latestRunFolder = new File(testTypeFolder.getAbsolutePath().concat("/") + "Result_" + formattedDate);
		
		if (!resultsFolder.exists())
			resultsFolder.mkdir();
		
		if (!testTypeFolder.exists())
			testTypeFolder.mkdir();
		
		// mkdirs also creates the Result_ folder, which is latestRunFolder, so that run folder
		// needs no mkdir of its own.
		if (!screenshotFolder.exists())
			screenshotFolder.mkdirs();								
	}
	
}
