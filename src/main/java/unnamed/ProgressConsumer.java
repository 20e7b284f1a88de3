package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

public final class ProgressConsumer implements Consumer
{
    final ProfileLoader loader;
    
    ProgressConsumer(final ProfileLoader loader) {
        Objects.requireNonNull(loader);
        this.loader = loader;
    }
    
    public final void accept(final Object o) {
        final String s = (String)o;
        SwingUtilities.invokeLater(new ProgressUpdater(this, s));
    }
}
