/*
 * Starts a Selenium browser session chosen by the Framework properties and stores it in the static
 * driver field inherited from HyRoidUtilities, which the helpers and Report then read.
 * getWebDriver reads three settings: the browser name, whether to fetch a driver automatically,
 * and a local drivers folder. It then branches on the browser, on whether the OS name contains
 * "windows", and on the auto-fetch flag. With auto-fetch, WebDriverManager supplies the driver
 * binary. Otherwise the matching webdriver.*.driver system property is pointed at a file in the
 * drivers folder before the driver object is built.
 */
package commonComponents;

import io.github.bonigarcia.wdm.WebDriverManager;

import java.io.File;

import mideRex.PropertiesFactory;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;

public class BrowserOptions extends HyRoidUtilities {

	/**
	 * Assigns the shared driver field and returns that same object. Every case except HEADLESS
	 * also maximizes the window. A second call overwrites the field with a new session, and the
	 * earlier session is not quit here.
	 */
	public static WebDriver getWebDriver() {
		// The browser name is upper-cased, so "chrome" or "Chrome" both select CHROME. After
		// trimming, the value must equal a case label exactly, e.g. "microsoft_edge" matches
		// MICROSOFT_EDGE.
		String browserName = PropertiesFactory.fromList.get("Framework").getProperty("Browser").trim().toUpperCase();
		// Upper-casing has no effect here because every branch uses equalsIgnoreCase("yes"). Any
		// other text, including "no" or an empty value, takes the local-driver path.
		String autoFetchBrowserVersion = PropertiesFactory.fromList.get("Framework").getProperty("AutoFetchBrowserVersion").trim().toUpperCase();
		// The folder is left in its original case because it is a file system path. new
		// File(driversLocation, name) joins it with the binary name, and getAbsolutePath resolves
		// a relative folder against the working directory, e.g. "drivers" gives <working
		// dir>/drivers/chromedriver.exe.
		String driversLocation = PropertiesFactory.fromList.get("Framework").getProperty("DriversLocation").trim();
		
		switch (browserName) {			
			case "CHROME":
				// Only the Windows Chrome branch with a fixed driver path disables
				// useAutomationExtension; the non-Windows fixed-path branch starts Chrome with
				// default options.
				if (System.getProperty("os.name").toLowerCase().contains("windows")) {					
					if (autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						// setup() lets WebDriverManager resolve a chromedriver matching the
						// installed Chrome and set the driver system property, so the no-argument
						// constructor can find it.
						WebDriverManager.chromedriver().setup();
						driver = new ChromeDriver();
						driver.manage().window().maximize();							
					}
					else {						
						System.setProperty("webdriver.chrome.driver", new File(driversLocation, "chromedriver.exe").getAbsolutePath());
						ChromeOptions options = new ChromeOptions();
						options.setExperimentalOption("useAutomationExtension", false);
						driver = new ChromeDriver(options);
						driver.manage().window().maximize();							
					}
				}
				else {					
					if (autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						WebDriverManager.chromedriver().setup();
						driver = new ChromeDriver();
						driver.manage().window().maximize();							
					}
					else {						
						// Off Windows the driver binary has no ".exe" ending.
						System.setProperty("webdriver.chrome.driver", new File(driversLocation, "chromedriver").getAbsolutePath());						
						driver = new ChromeDriver();
						driver.manage().window().maximize();							
					}
				}
				break;
				
			case "FIREFOX":							
				if (System.getProperty("os.name").toLowerCase().contains("windows")) {					
					// The test is reversed compared with the other browsers: the local geckodriver
					// path comes first and auto-fetch sits in the else. Each flag value still
					// leads to the same outcome as in the other cases.
					if (!autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						System.setProperty("webdriver.gecko.driver", new File(driversLocation, "geckodriver.exe").getAbsolutePath());
						driver = new FirefoxDriver();
						driver.manage().window().maximize();							
					}
					else {						
						WebDriverManager.firefoxdriver().setup();
						driver = new FirefoxDriver();
						driver.manage().window().maximize();							
					}
				}
				else {					
					if (autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						WebDriverManager.firefoxdriver().setup();
						driver = new FirefoxDriver();
						driver.manage().window().maximize();							
					}
					else {						
						System.setProperty("webdriver.gecko.driver", new File(driversLocation, "geckodriver").getAbsolutePath());
						driver = new FirefoxDriver();
						driver.manage().window().maximize();							
					}
				}				
				break;
				
			case "MICROSOFT_EDGE":				
				if (System.getProperty("os.name").toLowerCase().contains("windows")) {					
					if (autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						WebDriverManager.edgedriver().setup();
						driver = new EdgeDriver();
						driver.manage().window().maximize();							
					}
					else {						
						System.setProperty("webdriver.edge.driver", new File(driversLocation, "edgedriver.exe").getAbsolutePath());
						driver = new EdgeDriver();
						driver.manage().window().maximize();							
					}
				}
				else {					
					if (autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						WebDriverManager.edgedriver().setup();
						driver = new EdgeDriver();
						driver.manage().window().maximize();							
					}
					else {						
						System.setProperty("webdriver.edge.driver", new File(driversLocation, "edgedriver").getAbsolutePath());
						driver = new EdgeDriver();
						driver.manage().window().maximize();							
					}
				}
				break;
				
			case "INTERNET_EXPLORER":				
				if (System.getProperty("os.name").toLowerCase().contains("windows")) {					
					if (autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						WebDriverManager.iedriver().setup();
						driver = new InternetExplorerDriver();
						driver.manage().window().maximize();							
					}
					else {						
						System.setProperty("webdriver.ie.driver", new File(driversLocation, "IEDriverServer.exe").getAbsolutePath());
						driver = new InternetExplorerDriver();
						driver.manage().window().maximize();							
					}
				}
				else {					
					if (autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						WebDriverManager.iedriver().setup();
						driver = new InternetExplorerDriver();
						driver.manage().window().maximize();							
					}
					else {						
						// The Internet Explorer driver file is named IEDriverServer.exe on both OS
						// branches.
						System.setProperty("webdriver.ie.driver", new File(driversLocation, "IEDriverServer.exe").getAbsolutePath());
						driver = new InternetExplorerDriver();
						driver.manage().window().maximize();							
					}
				}				
				break;
				
			// HEADLESS always runs Chrome with the --headless argument and useAutomationExtension
			// turned off. Unlike the other cases, it does not maximize the window.
			case "HEADLESS":				
				if (System.getProperty("os.name").toLowerCase().contains("windows")) {					
					if (!autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						System.setProperty("webdriver.chrome.driver", new File(driversLocation, "chromedriver.exe").getAbsolutePath());
						ChromeOptions options = new ChromeOptions();
						options.setExperimentalOption("useAutomationExtension", false);
						options.addArguments("--headless");
						driver = new ChromeDriver(options);							
					}
					else {						
						WebDriverManager.chromedriver().setup();
						ChromeOptions options = new ChromeOptions();
						options.setExperimentalOption("useAutomationExtension", false);
						options.addArguments("--headless");
						driver = new ChromeDriver(options);							
					}
				}
				else {					
					if (!autoFetchBrowserVersion.equalsIgnoreCase("yes")) {
						System.setProperty("webdriver.chrome.driver", new File(driversLocation, "chromedriver").getAbsolutePath());
						ChromeOptions options = new ChromeOptions();
						options.setExperimentalOption("useAutomationExtension", false);
						options.addArguments("--headless");
						driver = new ChromeDriver(options);							
					}
					else {						
						WebDriverManager.chromedriver().setup();
						ChromeOptions options = new ChromeOptions();
						options.setExperimentalOption("useAutomationExtension", false);
						options.addArguments("--headless");
						driver = new ChromeDriver(options);							
					}
				}				
				break;									
			// GRID and any unmatched name only print a message. The method then returns whatever
			// the driver field already held, which is null if no session was started earlier.
			case "GRID":
			default: 
				System.out.println("No Driver Initialization Done!");
		}
		return driver;			
	}
	
}
