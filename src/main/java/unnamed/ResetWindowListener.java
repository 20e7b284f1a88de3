package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.SwingUtilities;

/**
 * View menu action that puts the window back to its default size and position and lays it out
 * again.
 */
final class ResetWindowListener implements ActionListener
{
    private MainFrame2             mainFrame;
    ResetWindowListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2.resetWindowBoundsStatic();
        SwingUtilities.invokeLater(new RepaintTask(mainFrame));
    }
}
