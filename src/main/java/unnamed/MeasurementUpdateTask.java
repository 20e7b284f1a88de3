package unnamed;

import java.util.Objects;

/**
 * Runs the measurement view's BMI and body fat update after the typed key has reached its field.
 */
final class MeasurementUpdateTask implements Runnable {
	private MeasurementPanel owner;

	MeasurementUpdateTask(MeasurementPanel owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.update();
	}
}
