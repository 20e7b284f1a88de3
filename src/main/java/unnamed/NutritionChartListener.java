package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * View menu action that shows the nutrition tool's chart window again.
 */
final class NutritionChartListener implements ActionListener
{
    private MainFrame2             mainFrame;
    NutritionChartListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.nutritionPanel.showChartWindow();
    }
}
