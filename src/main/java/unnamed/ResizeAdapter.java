/*
 * When the component is resized, sizes both the main panel and the calculators panel to the
 * layered pane, then has the window lay itself out again.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class ResizeAdapter extends ComponentAdapter
{
    private MainWindow owner;

    ResizeAdapter(MainWindow owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void componentResized(ComponentEvent evt)
    {
        // Both panels get the same bounds, so either one fills the pane when it is brought to the
        // front.
        Rectangle rect = owner.layeredPane.getBounds();
        owner.mainPanel.setBounds(rect);
        owner.calculatorsPanel.setBounds(rect);
        owner.relayout();
    }
}
