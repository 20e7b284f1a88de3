package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.JColorChooser;

/**
 * Background Color menu action that lets the user pick any colour and resets the theme to it.
 */
final class CustomColorListener implements ActionListener
{
    private MainFrame2             mainFrame;
    CustomColorListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        Color color = JColorChooser.showDialog(mainFrame, "Custom Color", mainFrame.theme.panelBackground);
        if (color != null)
            mainFrame.resetTheme(color);
    }
}
