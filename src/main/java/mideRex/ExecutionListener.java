package mideRex;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Joins the JUnit run to the report: each scenario that starts gets its report node, under its
 * feature's node. Cucumber names the test after the scenario and its class after the feature.
 */
public class ExecutionListener extends RunListener {

	@Override
	public void testStarted(Description description) {
		// Fires before the scenario's steps run, so its node exists before any step logs to it.
		InitWrapper.initExtentReportNode(description.getClassName(), description.getMethodName());
	}

}
