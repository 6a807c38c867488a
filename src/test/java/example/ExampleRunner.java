package example;

import cucumber.api.CucumberOptions;

import mideRex.InitWrapper;
import mideRex.RunNotifierToEL;

import org.junit.runner.RunWith;

/**
 * The user's part of a suite: the runner, its features and its step definitions. Started with
 * "mvn test -Dtest=ExampleRunner".
 */
@RunWith(RunNotifierToEL.class)
@CucumberOptions(features = "src/test/resources/example", glue = "example")
public class ExampleRunner extends InitWrapper {

}
