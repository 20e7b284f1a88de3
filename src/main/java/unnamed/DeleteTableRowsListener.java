/*
 * After a confirmation prompt, deletes rows in whichever journal view is showing. On view tab 1 it
 * clears the meal log; otherwise, if a workout is selected, it removes the selected rows of the
 * current workout panel. Nothing happens unless the journal panel is open in the main tabbed pane.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteTableRowsListener implements ActionListener
{
    private MainFrame2     mainFrame;
    DeleteTableRowsListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        int comp = parent.tabbedPane.indexOfComponent(parent.journalPanel);
        if (comp >= 0)
        {
            ConfirmDialog cd = new ConfirmDialog(
                    parent, "Warning",
                    "<html><b>Are you sure you want to delete"
                            + " the selected table rows?</b></html>", (byte) 0);
            cd.setVisible(true);
            if (cd.result == 1)
            {
                JournalPanel journal = parent.journalPanel;
                int index = journal.viewTabs.getSelectedIndex();
                // A view index of -1, meaning no view tab is selected, skips the deletion even
                // after the user confirms.
                if (index >= 0)
                {
                    if (index == 1)
                        journal.mealLog.clearMeals();
                    else if (journal.isWorkoutSelected())
                    {
                        int tab = journal.tabbedPane.getSelectedIndex();
                        // The cast relies on the selected inner tab holding a WorkoutPanel
                        // whenever isWorkoutSelected is true; any other component type would throw
                        // ClassCastException.
                        WorkoutPanel wpanel = (WorkoutPanel)
                            journal.tabbedPane.getComponentAt(tab);
                        wpanel.deleteSelectedRows();
                    }
                }
            }
        }
    }
}
