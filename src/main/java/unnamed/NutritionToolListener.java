package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Menu action that calls showNutritionTab on the frame and ignores the event.
 */
final class NutritionToolListener implements ActionListener
{
    private MainFrame2             mainFrame;
    NutritionToolListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.showNutritionTab();
    }
}
