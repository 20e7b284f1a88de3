/*
 * Edits one day's general record. showDay copies a SetEntry into the weather combo, the planned
 * activities area, the reminder box and the notes area; getData builds a fresh SetEntry from them.
 * Weather is stored as a short code whose position in weatherCodes matches the combo's item order.
 * getData returns null when the form matches a new record, so an untouched day yields no record.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The journal's General view (view 4) over a SetEntry: weather (<we>, code "S" sunny by default),
 * planned activities (<pa>), remind on startup (<rs>) and notes (<cm>).
 */
public final class GeneralPanel extends JPanel {

    /**
     * Index-aligned with the combo labels; a new weather must be added to both at the same
     * position.
     */
    static final String[] weatherCodes = { "S", "PS", "C", "R", "SN" };
    JComboBox weatherCombo = new JComboBox(new String[] { "Sunny", "Partly Sunny", "Cloudy", "Rain", "Snow" });
    JTextArea plannedArea = new JTextArea(4, 40);
    JCheckBox remindBox = new JCheckBox("Remind on Startup");
    JTextArea notesArea = new JTextArea(6, 40);

    public GeneralPanel() {
        setLayout(new BorderLayout());
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Weather:"));
        top.add(weatherCombo);
        top.add(remindBox);
        add(top, BorderLayout.NORTH);
        JPanel areas = new JPanel(new GridLayout(0, 1, 4, 4));
        plannedArea.setLineWrap(true);
        notesArea.setLineWrap(true);
        JPanel planned = new JPanel(new BorderLayout());
        planned.add(new JLabel("Planned Activities:"), BorderLayout.NORTH);
        planned.add(new JScrollPane(plannedArea), BorderLayout.CENTER);
        JPanel notes = new JPanel(new BorderLayout());
        notes.add(new JLabel("Notes:"), BorderLayout.NORTH);
        notes.add(new JScrollPane(notesArea), BorderLayout.CENTER);
        areas.add(planned);
        areas.add(notes);
        add(areas, BorderLayout.CENTER);
    }

    public void showDay(SetEntry e) {
        // A null day is shown with a new SetEntry's defaults.
        if (e == null) {
            e = new SetEntry();
        }
        int weather = 0;
        // An unknown or null code leaves index 0, Sunny.
        for (int i = 0; i < weatherCodes.length; i++) {
            if (weatherCodes[i].equals(e.weather)) {
                weather = i;
            }
        }
        weatherCombo.setSelectedIndex(weather);
        plannedArea.setText(e.plannedActivities);
        // Only "Y" ticks the box; any other value, null included, leaves it clear.
        remindBox.setSelected("Y".equals(e.remindOnStartup));
        notesArea.setText(e.notes);
    }

    /** The record shown, or null when nothing differs from a new record. */
    public SetEntry getData() {
        SetEntry e = new SetEntry();
        e.weather = weatherCodes[weatherCombo.getSelectedIndex()];
        e.plannedActivities = plannedArea.getText();
        e.remindOnStartup = remindBox.isSelected() ? "Y" : "N";
        e.notes = notesArea.getText();
        // The blank XML has its "<rs></>" replaced by "<rs>N</>" because an unticked box is always
        // written as "N". A default day with the box clear therefore still matches and returns
        // null; any change, such as choosing Rain, returns the record.
        if (e.toXml().equals(new SetEntry().toXml().replace("<rs></>", "<rs>N</>"))) {
            return null;
        }
        return e;
    }
}
