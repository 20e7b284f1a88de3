package unnamed;

import javax.swing.JProgressBar;

/**
 * Progress of a step-by-step job (sending mail, reading each profile of a group).
 */
public final class ProgressBar extends JProgressBar {

    public ProgressBar() {
        super(0, 100);
    }

    /** Shows an empty bar, ready for the first step. */
    public final void start() {
        setValue(0);
        setVisible(true);
    }

    /** Empties and hides the bar when the job is done. */
    public final void reset() {
        setValue(0);
        setVisible(false);
    }

    /** Shows done of total steps, e.g. 3 of 12. */
    public final void setProgress(int done, int total) {
        setMaximum(total);
        setValue(done);
        setVisible(true);
    }
}
