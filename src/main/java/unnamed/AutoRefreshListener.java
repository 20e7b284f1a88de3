package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Fires when the inactivity timer runs out: saves the loaded profile and reloads the data, the
 * same as Save. Before a profile is loaded there is nothing to save.
 */
final class AutoRefreshListener implements ActionListener
{
    private MainFrame2             mainFrame;
    AutoRefreshListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        if (mainFrame.profileSelected)
            mainFrame.reloadData();
    }
}
