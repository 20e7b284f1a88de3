package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the calories required calculator for the current profile.
 */
final class CaloriesRequiredListener implements ActionListener
{
    private MainFrame2     mainFrame;
    CaloriesRequiredListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.equipmentPanel = new EquipmentPanel(parent, true, null, parent.profile);
        parent.equipmentPanel.setVisible(true);
    }
}
