package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the body mass index calculator for the current profile.
 */
final class BmiListener implements ActionListener
{
    private MainFrame2     mainFrame;
    BmiListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.customFoodPanel = new CustomFoodPanel(parent, true, null, parent.profile);
        parent.customFoodPanel.setVisible(true);
    }
}
