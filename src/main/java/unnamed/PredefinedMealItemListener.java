package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Insert menu action that inserts a predefined meal (program) into the journal.
 */
final class PredefinedMealItemListener implements ActionListener
{
    private MainFrame2             mainFrame;
    PredefinedMealItemListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.journalPanel.insertMealProgram();
    }
}
