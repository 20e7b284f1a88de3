package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Edit menu action that opens the list editor on the profile's meal types, then reloads the
 * journal's lists so the edits show.
 */
final class MealTypesListener implements ActionListener
{
    private MainFrame2     mainFrame;
    MealTypesListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        new GroupEditorDialog(mainFrame, "Edit Meal Types",
                mainFrame.profile.userPreferences.mealTimeWords).setVisible(true);
        mainFrame.journalPanel.refreshData();
    }
}
