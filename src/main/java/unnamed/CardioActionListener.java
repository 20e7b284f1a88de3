/*
 * Button listener that asks the journal panel, reached through the owning workout-type panel's
 * tracker, to add a cardio workout each time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CardioActionListener implements ActionListener{
	private WorkoutTypePanel owner;
	CardioActionListener(WorkoutTypePanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}
	public final void actionPerformed(ActionEvent evt){
		owner.tracker.journalPanel.addCardioWorkout();
	}
}
