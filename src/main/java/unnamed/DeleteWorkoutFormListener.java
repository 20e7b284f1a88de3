/*
 * Deletes the journal's selected workout form after confirmation, and acts only while the
 * journal's view tab 0 is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteWorkoutFormListener implements ActionListener
{
    private MainFrame2             mainFrame;
    DeleteWorkoutFormListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        JournalPanel journal = mainFrame.journalPanel;
        int index = journal.viewTabs.getSelectedIndex();
        if (index == 0)
        {
            // A component count of 0 or 1 is treated as having no workout forms. The user gets a
            // message and the method returns without deleting anything.
            if (journal.tabbedPane.getComponentCount() <= 1)
            {
                new ConfirmDialog2(
                        journal.frame, "Message", 
                        false, "<html><b>There are no workout forms to delete.</b></html>").
                            setVisible(true);
                return;
            }
            ConfirmDialog cd = new ConfirmDialog(journal.frame, "Delete Workout Form",
                    "<html><b>Are you sure you want to delete the selected workout form?</b></html>", (byte) 0);
            cd.setVisible(true);
            // The form is deleted only when the confirm dialog's result is 1.
            if (cd.result == 1)
                journal.deleteForm();
        }
    }
}
