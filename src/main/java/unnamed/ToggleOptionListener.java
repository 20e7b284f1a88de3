/*
 * Copies the state of the blank icon checkbox into the heart disease flag in the profile's user
 * preferences on each action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ToggleOptionListener implements ActionListener
{
    private MainWindow owner;

    ToggleOptionListener(MainWindow owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        // A checked box stores an empty string, and an unchecked box stores Y.
        owner.profile.userPreferences.heartDiseaseFlag =
            owner.blankIconCheck.isSelected() ? "" : "Y";
    }

}
