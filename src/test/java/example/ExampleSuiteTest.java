/*
 * Runs the example suite end to end through JUnit and then checks the HTML report in the latest
 * run folder.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import commonComponents.PathSetter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class ExampleSuiteTest {

	@Test
	public void suiteRunWritesReportWithOneScreenshotPerPassStep() throws Exception {
		Result result = JUnitCore.runClasses(ExampleRunner.class);
		// The failure list is the message, so a broken scenario shows its cause.
		assertTrue(result.getFailures().toString(), result.wasSuccessful());
		// The example feature holds two scenarios.
		assertEquals(2, result.getRunCount());

		String report = new String(Files.readAllBytes(Paths.get(PathSetter.getLatestRunFolder(), "Report Summary.html")));
		// The feature title, the scenario names and the Expected and Actual texts written by
		// UpdateTestLog.
		for (String text : new String[] {"Feature: Example page", "Heading is shown", "Button sets the result",
				"Expected: The page opens", "Expected: Heading: Example page", "Actual: Result: Clicked"}) {
			assertTrue(text, report.contains(text));
		}
		// The example logs three PASS steps.
		assertEquals(3, new File(PathSetter.getLatestRunFolder(), "Screenshots").list().length);
	}

}
