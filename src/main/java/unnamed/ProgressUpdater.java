package unnamed;

import java.util.Objects;

final class ProgressUpdater implements Runnable
{
    private String message;
    private ProgressConsumer consumer;
    
    ProgressUpdater(final ProgressConsumer loader1, final String message) {
        this.message = message;
        Objects.requireNonNull(loader1);
        this.consumer = loader1;
    }

    public final void run() {
        if (this.consumer.loader.window.loadingLabel != null) {
            this.consumer.loader.window.loadingLabel.setText(this.message);
        }
    }
}
