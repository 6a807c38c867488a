/*
 * Holds the one static WebDriver that BrowserOptions assigns and Report reads, plus helpers that
 * act on it: a polling element lookup, and clicks, scrolling and text entry done through
 * JavaScript or Actions.
 */
package commonComponents;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class HyRoidUtilities {

	public static WebDriver driver;

	// Polls once per second until the element is found or secs attempts have passed; returns 1 if found, else 0
	public static int waitUntilElementIsVisibleFor(By element, int secs) {
		int flag = 0;
		int waitTime = 0;
		// Any exception from findElement counts as not found. With secs 0 the loop never runs and
		// 0 is returned. For a missing element and secs 5 there are 5 failed lookups, each
		// followed by a one-second pause, about 5 seconds in all.
		while (flag == 0 && waitTime != secs) {
			try {
				driver.findElement(element);
				flag = 1;
			}
			catch (Exception e) {
				try {
					Thread.sleep(1000);
					waitTime++;
				}
				catch (InterruptedException ie) {
					
				}
			}
		}
		return flag;
	}
	
	public static class JavascriptHelper extends HyRoidUtilities{		
		
		public static void click (WebElement element) {
			((JavascriptExecutor)driver).executeScript("arguments[0].click();", element);
		}

		/**
		 * Replaces the innerHTML of the element with this id instead of typing keystrokes.
		 */
		public static void sendKeys (String elementID, String text) {
			((JavascriptExecutor)driver).executeScript("document.getElementById(arguments[0]).innerHTML = arguments[1]", elementID, text);
		}

		public static void scrollDown (WebElement targetElement) {
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);", targetElement);
		}
		
		public static void moveToElementAndClick(WebElement targetElement) {
			Actions objAction = new Actions(driver);
			objAction.moveToElement(targetElement, 0, 20).click().perform();
		}				
	}
}
