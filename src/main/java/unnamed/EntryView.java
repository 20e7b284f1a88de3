package unnamed;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The entry form the cardio input wizard (InputWizardDialog) writes into through SaveEntryAction:
 * course, distance, laps, time and pace (h, m, s) and speed. Nothing in this version opens the
 * wizard, so no form of this kind is built (see the README).
 */
public class EntryView extends JPanel {
    JTextField distanceField = new JTextField();
    JTextField limitField = new JTextField();
    JTextField timeHoursField = new JTextField();
    JTextField timeMinutesField = new JTextField();
    JTextField timeSecondsField = new JTextField();
    JTextField paceHoursField = new JTextField();
    JTextField paceMinutesField = new JTextField();
    JTextField paceSecondsField = new JTextField();
    JTextField speedField = new JTextField();
    JComboBox courseCombo = new JComboBox();
}
