package unnamed;

import javax.swing.JPanel;

/**
 * The weight training workout form, a tab of the journal's workout forms (code "W"). Filled by
 * issue [D2].
 */
public final class WorkoutPanel extends JPanel {

    MainFrame2 frame;

    public WorkoutPanel(MainFrame2 frame) {
        this.frame = frame;
    }

    /** Prints the workout as a card (File > Print Workout Card...). */
    public void printCard() {
    }

    /** Deletes the selected exercise rows (Edit > Delete > Table Row(s)). */
    public void deleteSelectedRows() {
    }
}
