/*
 * Opens a new ProfileSetupPanel for editing predefined workout programs and stores it in the
 * frame's profileSetupPanel field. It does this unless the frame reports the workout program table
 * as locked for others. A fresh panel is built on each action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EditProgramsListener implements ActionListener
{
    private MainFrame2     mainFrame;
    EditProgramsListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        if (!parent.isLockedForOthers(parent.dataHub.workoutProgramTable))
        {
            parent.profileSetupPanel = new ProfileSetupPanel(
                    parent,
                    "Edit Predefined Workouts (Programs)", parent.
                        dataHub, parent.profile);
            parent.profileSetupPanel.setVisible(true);
        }
    }
}
