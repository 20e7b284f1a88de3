package unnamed;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.JPanel;

/**
 * The Journal tab: the day's forms and views. Filled by the journal's issue.
 */
public final class JournalPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;
    /** The day shown; MainFrame2 keeps it across a profile switch. */
    public CalendarDate selectedDate = CalendarUtil.today();
    JTabbedPane viewTabs = new JTabbedPane();
    JTabbedPane tabbedPane = new JTabbedPane();
    JournalPanel view = this;

    public JournalPanel(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
    }

    public void showDate(CalendarDate date) {
        this.selectedDate = date;
    }

    public Component currentView() {
        return this;
    }

    public void flush() {
    }

    public void refresh() {
    }

    public void refreshData() {
    }

    public void clearDay() {
    }

    public void deleteForm() {
    }

    public void addMeal() {
    }

    public void notifyUser() {
    }

    public void performAction() {
    }

    public void addCardioWorkout() {
    }

    public void addWeightWorkout() {
    }

    public void insertWorkoutProgram() {
    }

    public void insertMealProgram() {
    }

    public void insertTableRow() {
    }

    public void showMealTools() {
    }

    public void find() {
    }
}
