package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Background Color menu action that resets the frame's theme to the item's colour.
 */
final class BackgroundColorListener implements ActionListener
{
    private MainFrame2             mainFrame;
    private Color                  color;
    BackgroundColorListener( MainFrame2 frame, Color itemColor )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
        color = itemColor;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.resetTheme(color);
    }
}
