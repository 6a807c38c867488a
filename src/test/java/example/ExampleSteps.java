/*
 * Step definitions for the example feature. Each scenario gets its own browser from a Cucumber
 * @Before hook and loses it in @After. Every step acts on the page, asserts with JUnit so a
 * mismatch fails the scenario, and then logs a row through Report.UpdateTestLog. Opening the page
 * logs INFO, and the checks and the click log PASS.
 */
package example;

import com.aventstack.extentreports.Status;

import commonComponents.BrowserOptions;
import commonComponents.HyRoidUtilities;
import commonComponents.HyRoidUtilities.JavascriptHelper;
import commonComponents.Report;

import io.cucumber.java.After;
import io.cucumber.java.Before;
import io.cucumber.java.en.Given;
import io.cucumber.java.en.Then;
import io.cucumber.java.en.When;

import java.io.File;
import java.io.IOException;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

public class ExampleSteps {

	/**
	 * Cucumber makes a new instance per scenario, so the hooks and steps of one scenario share
	 * this field.
	 */
	private WebDriver driver;

	@Before
	public void startBrowser() {
		driver = BrowserOptions.getWebDriver();
	}

	@After
	public void quitBrowser() {
		driver.quit();
	}

	@Given("the example page is open")
	public void openPage() throws ClassNotFoundException, IOException {
		driver.get(new File("src/test/resources/example/example.html").toURI().toString());
		// Waits up to 5 seconds for the heading before any step reads the page.
		Assert.assertEquals(1, HyRoidUtilities.waitUntilElementIsVisibleFor(By.id("heading"), 5));
		Report.UpdateTestLog("Open the page", "The page opens", "Title: " + driver.getTitle(), Status.INFO);
	}

	@Then("the heading reads {string}")
	public void checkHeading(String text) throws ClassNotFoundException, IOException {
		String heading = driver.findElement(By.id("heading")).getText();
		// Asserting before logging means a wrong heading fails without writing a PASS row.
		Assert.assertEquals(text, heading);
		Report.UpdateTestLog("Read the heading", "Heading: " + text, "Heading: " + heading, Status.PASS);
	}

	@When("the button is clicked")
	public void clickButton() throws ClassNotFoundException, IOException {
		// Brings the button into view before the JavaScript click.
		JavascriptHelper.scrollDown(driver.findElement(By.id("button")));
		JavascriptHelper.click(driver.findElement(By.id("button")));
		Report.UpdateTestLog("Click the button", "The button is clicked", "The button is clicked", Status.PASS);
	}

	@Then("the result reads {string}")
	public void checkResult(String text) throws ClassNotFoundException, IOException {
		String result = driver.findElement(By.id("result")).getText();
		Assert.assertEquals(text, result);
		Report.UpdateTestLog("Read the result", "Result: " + text, "Result: " + result, Status.PASS);
	}

}
