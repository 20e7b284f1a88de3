/*
 * Each resize event of the component it watches triggers the main frame's adjustDividers; all
 * other component events do nothing.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class MainResizeAdapterK extends ComponentAdapter
{
    private MainFrame2     mainFrame;
    MainResizeAdapterK( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void componentResized( ComponentEvent e )
    {
        mainFrame.adjustDividers();
    }
}
