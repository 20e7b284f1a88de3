/*
 * Button listener that asks the journal panel, reached through the owning panel's tracker, to add
 * a weight-training workout each time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WeightActionListener implements ActionListener{
	private WorkoutTypePanel owner;
	WeightActionListener(WorkoutTypePanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}
	public final void actionPerformed(ActionEvent evt){
		owner.tracker.journalPanel.addWeightWorkout();
	}
}
