/*
 * Opens a new modal one-rep max calculator on each menu action and keeps a reference to it on the
 * frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the one-repetition maximum weight calculator.
 */
final class OneRepMaxListener implements ActionListener
{
    private MainFrame2     mainFrame;
    OneRepMaxListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        // Each action builds a new panel from the frame's current profile and replaces the frame's
        // field, so the field always refers to the latest one opened.
        parent.exerciseEditorPanel = new ExerciseEditorPanel(parent, true, null, parent.profile);
        parent.exerciseEditorPanel.setVisible(true);
    }
}
