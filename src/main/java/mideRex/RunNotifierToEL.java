/*
 * Runs Cucumber features as the parent runner does, but first adds an ExecutionListener to the
 * notifier so it receives this run's events.
 */
package mideRex;

import cucumber.api.junit.Cucumber;

import java.io.IOException;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;

public class RunNotifierToEL extends Cucumber {

	public RunNotifierToEL(Class<?> myClass) throws InitializationError, IOException {
		super(myClass);
	}
	
	@Override
	public void run(RunNotifier notifier) {
		notifier.addListener(new ExecutionListener());
		super.run(notifier);
	}

}
