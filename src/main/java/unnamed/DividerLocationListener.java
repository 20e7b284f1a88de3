/*
 * Caps the main split pane's divider at 240 pixels: whenever the dividerLocation property changes
 * to a value above 240, it is moved back to 240.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

final class DividerLocationListener implements PropertyChangeListener
{
    private MainFrame2     mainFrame;
    DividerLocationListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void propertyChange( PropertyChangeEvent e )
    {
        MainFrame2 parent = mainFrame;
        if (e.getPropertyName().equals("dividerLocation"))
        {
            int value = ((Integer)e.getNewValue()).intValue();
            // Values up to 240 pass through. For example, 300 is reset to 240, while 200 is left
            // alone.
            if (value > 240)
                parent.mainSplit.setDividerLocation(240);
        }
    }
}
