/*
 * Checks how Report turns a step's status into a test outcome. Each test gets a fresh report node
 * and a fresh browser. The @After quits the browser through HyRoidUtilities.driver, which relies
 * on getWebDriver having set that field.
 */
package commonComponents;

import static org.junit.Assert.assertThrows;

import com.aventstack.extentreports.Status;

import mideRex.InitWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.WebDriverException;

public class ReportTest extends InitWrapper {

	@Before
	public void startScenario() {
		initExtentReportNode("Report", "Step log");
		BrowserOptions.getWebDriver();
	}

	@After
	public void quitBrowser() {
		HyRoidUtilities.driver.quit();
	}

	@Test
	public void failAndErrorFailTheTestWhileInfoAndWarningOnlyLog() throws Exception {
		// FAIL and ERROR throw AssertionError, while INFO and WARNING return normally.
		assertThrows(AssertionError.class, () -> Report.UpdateTestLog("Step", "Expected", "Actual", Status.FAIL));
		assertThrows(AssertionError.class, () -> Report.UpdateTestLog("Step", "Expected", "Actual", Status.ERROR));
		Report.UpdateTestLog("Step", "Expected", "Actual", Status.INFO);
		Report.UpdateTestLog("Step", "Expected", "Actual", Status.WARNING);
		// With the browser gone the screenshot throws, and a FAIL step must still fail.
		HyRoidUtilities.driver.quit();
		assertThrows(AssertionError.class, () -> Report.UpdateTestLog("Step", "Expected", "Actual", Status.FAIL));
	}

	@Test
	public void footerQuitsTheBrowserAndFailsTheTest() {
		assertThrows(AssertionError.class, () -> Report.HyRoidCucumberFooter(new RuntimeException("Broken step")));
		// Any call on the driver now throws, which shows the footer quit the browser.
		assertThrows(WebDriverException.class, () -> HyRoidUtilities.driver.getTitle());
	}

}
