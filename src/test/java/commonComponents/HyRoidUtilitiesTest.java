/*
 * Exercises the wait and JavaScript helpers of HyRoidUtilities against a local example page, with
 * one browser shared by every test in the class. The browser starts once before the class and
 * quits after it, and each test reloads the page first so a click or scroll from one test does not
 * carry into the next. The grid test checks that, with Browser set to "Grid", getWebDriver returns
 * the browser already running.
 */
package commonComponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import commonComponents.HyRoidUtilities.JavascriptHelper;

import java.io.File;
import java.util.Properties;

import mideRex.InitWrapper;
import mideRex.PropertiesFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

public class HyRoidUtilitiesTest extends InitWrapper {

	private static WebDriver driver;

	@BeforeClass
	public static void startBrowser() {
		driver = BrowserOptions.getWebDriver();
	}

	@AfterClass
	public static void quitBrowser() {
		driver.quit();
	}

	@Before
	public void openPage() {
		// The relative path resolves against the working directory, so tests must run from the
		// project root.
		driver.get(new File("src/test/resources/example/example.html").toURI().toString());
	}

	@Test
	public void waitFindsAPresentElementAndGivesUpOnAMissingOne() {
		assertEquals(1, HyRoidUtilities.waitUntilElementIsVisibleFor(By.id("heading"), 1));
		long start = System.currentTimeMillis();
		// A missing element gives 0 only after the full wait, so 2 seconds must take at least 2000
		// ms.
		assertEquals(0, HyRoidUtilities.waitUntilElementIsVisibleFor(By.id("missing"), 2));
		assertTrue(System.currentTimeMillis() - start >= 2000);
	}

	@Test
	public void javascriptHelperClicksSetsTextScrollsAndClicksBelowThePointer() {
		JavascriptHelper.click(driver.findElement(By.id("button")));
		assertEquals("Clicked", driver.findElement(By.id("result")).getText());

		JavascriptHelper.sendKeys("result", "Typed");
		assertEquals("Typed", driver.findElement(By.id("result")).getText());

		JavascriptHelper.scrollDown(driver.findElement(By.id("bottom")));
		// A pageYOffset above 0 shows the window really scrolled.
		assertTrue(((Number) ((JavascriptExecutor) driver).executeScript("return window.pageYOffset;")).longValue() > 0);

		// sendKeys left "Typed" in the result, so "Clicked" can only come from this click.
		JavascriptHelper.moveToElementAndClick(driver.findElement(By.id("button")));
		assertEquals("Clicked", driver.findElement(By.id("result")).getText());
	}

	@Test
	public void gridStartsNoBrowser() {
		Properties framework = PropertiesFactory.fromList.get("Framework");
		String browser = framework.getProperty("Browser");
		framework.setProperty("Browser", "Grid");
		try {
			assertSame(driver, BrowserOptions.getWebDriver());
			assertSame(driver, HyRoidUtilities.driver);
		}
		finally {
			// Restoring in finally keeps a failed assertion from leaving "Grid" set for later
			// tests.
			framework.setProperty("Browser", browser);
		}
	}

}
