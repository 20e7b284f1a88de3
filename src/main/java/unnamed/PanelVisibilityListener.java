/*
 * Links an AppFrame's component events to layout and map refresh. Every resize reruns initLayout.
 * Showing the frame runs initLayout once more if layoutPending is set and always starts mapPanel
 * refresh, and hiding it stops that refresh.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class
        PanelVisibilityListener
     extends ComponentAdapter
{
    private  AppFrame panel;

    PanelVisibilityListener(final AppFrame self)
    {
        super();
        java.util.Objects.requireNonNull(self);
        this.panel  = self;
    }

    @Override
    public final void componentResized(ComponentEvent event) {
        panel.initLayout();
    }

    @Override
    public final void componentShown(ComponentEvent event)
    {
        if (panel.layoutPending)
        {
            // The flag is cleared before initLayout runs, so each pending request is handled only
            // once.
            panel.layoutPending = false;
            panel.initLayout();
        }

        panel.mapPanel.startRefresh();
    }

    @Override
    public final void componentHidden(ComponentEvent event) {
        panel.mapPanel.stopRefresh();
    }
}
