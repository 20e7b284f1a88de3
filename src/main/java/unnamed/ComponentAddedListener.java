package unnamed;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.util.Objects;

final class ComponentAddedListener extends ContainerAdapter
{
    private MainFrame2 window;
    
    ComponentAddedListener(final MainFrame2 mainFrame2) {
        super();
        Objects.requireNonNull(mainFrame2);
        this.window = mainFrame2;
    }
    
    public final void componentAdded(final ContainerEvent containerEvent) {
        if (this.window.theme != null) {
            this.window.theme.applyTheme(containerEvent.getChild());
        }
    }
}
