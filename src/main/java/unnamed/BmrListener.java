package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the basal metabolic rate calculator for the current profile.
 */
final class BmrListener implements ActionListener
{
    private MainFrame2     mainFrame;
    BmrListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.exerciseListPanel = new ExerciseListPanel(parent, true, null, parent.profile);
        parent.exerciseListPanel.setVisible(true);
    }
}
