package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Close button of a cardio form's summary window: only hides it, as the form shows the same window
 * again.
 */
final class SummaryCloseListener implements ActionListener {

    private SummaryWindow window;

    SummaryCloseListener(SummaryWindow window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        window.setVisible(false);
    }
}
