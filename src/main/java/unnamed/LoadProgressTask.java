/*
 * Wraps one load action so that, once it finishes, a shared counter is incremented and a progress
 * message is sent. The message counts up against a fixed total of 12 steps. If the action throws,
 * the counter is left unchanged and no message is sent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

final class LoadProgressTask
	implements Runnable
{
	private int totalSteps;
	private Runnable currentAction;
	private Consumer displayText;
	private AtomicInteger statusText;
	private DataManager dataManager;

	LoadProgressTask(DataManager manager,
		Runnable nextAction, AtomicInteger progressText, ProgressConsumer progressUpdater) {
		currentAction = nextAction;
		statusText = progressText;
		displayText = progressUpdater;
		totalSteps = 12;
		dataManager = manager;
	}

	@Override
	public final void run(){
		int currentStep;

		currentAction.run();
		// Locking the shared counter makes the increment and the message happen together, so
		// messages arrive in counter order even when tasks finish concurrently.
		synchronized (statusText)
		{
			currentStep = statusText.incrementAndGet();
			String message = (new StringBuilder()).append("Loading your data... ").append(currentStep).append(" of ").append(totalSteps).toString();
			if (displayText != null) {
				displayText.accept(message);
			}
		}
	}
}
