/*
 * Invokes the main frame's quitAndSignOut for each action, the same call MainCommandListenerO
 * makes; the frame must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MainCommandListenerF implements ActionListener
{
    private MainFrame2             mainFrame;
    MainCommandListenerF( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.quitAndSignOut();
    }
}
