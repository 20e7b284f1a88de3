/*
 * Edits one journal day's medical record as 21 labelled text fields, an injury check box and a
 * notes area. showDay copies a CaseReport into the widgets, using a new CaseReport when given
 * null. getData builds a new CaseReport from the widgets, or returns null when every field is
 * blank, the box is clear and the notes are blank. Both methods depend on labels, fields and the
 * record's fields sharing one order.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The journal's Medical view (view 3) over a CaseReport, whose field names do not tell the
 * meaning: the labels follow the tags (ExportDialog's medical columns).
 */
public final class MedicalPanel extends JPanel {

    /**
     * The order of these labels fixes each field's index. showDay's value array and getData's
     * v[0]..v[20] assignments must follow it, so adding or reordering a label means changing both
     * methods.
     */
    static final String[] labels = { "Sleep (hours)", "Blood Pressure SBP", "Blood Pressure DBP", "Pulse Rate",
            "Cholesterol-Total", "Cholesterol-HDL (Good)", "Cholesterol-LDL (Bad)", "Cholesterol-Triglyc.",
            "BS. Before Breakfast", "BS. After Breakfast", "BS. Before Lunch", "BS. After Lunch",
            "BS. Before Dinner", "BS. After Dinner", "BS. Additional 1", "BS. Additional 2",
            "Breakfast Medication", "Lunch Medication", "Dinner Medication", "Additional Medication",
            "Injury Description" };
    JTextField[] fields = new JTextField[labels.length];
    JCheckBox injuryBox = new JCheckBox("Injuries");
    JTextArea notesArea = new JTextArea(4, 40);

    public MedicalPanel() {
        setLayout(new BorderLayout());
        // Zero rows with four columns lets the grid grow downward with two label/field pairs per
        // row: 21 pairs fill ten rows and the first half of an eleventh.
        JPanel grid = new JPanel(new GridLayout(0, 4, 8, 4));
        for (int i = 0; i < labels.length; i++) {
            fields[i] = new JTextField(8);
            grid.add(new JLabel(labels[i] + ":", JLabel.RIGHT));
            grid.add(fields[i]);
        }
        // The blank label fills the eleventh row's third cell, so the check box lands in the
        // fourth, beside the last field.
        grid.add(new JLabel(""));
        grid.add(injuryBox);
        // Wrapping the grid in a left-aligned FlowLayout keeps it at its preferred size instead of
        // stretching across the whole NORTH region.
        JPanel holder = new JPanel(new FlowLayout(FlowLayout.LEFT));
        holder.add(grid);
        add(holder, BorderLayout.NORTH);
        JPanel notes = new JPanel(new BorderLayout());
        notes.add(new JLabel("Notes:"), BorderLayout.NORTH);
        notesArea.setLineWrap(true);
        notes.add(new JScrollPane(notesArea), BorderLayout.CENTER);
        add(notes, BorderLayout.CENTER);
    }

    public void showDay(CaseReport r) {
        if (r == null) {
            // Showing a new record for a missing day still overwrites every widget, so the
            // previous day's values do not stay on screen.
            r = new CaseReport();
        }
        // Gathered in label order so that v[i] goes to fields[i].
        String[] v = { r.sleep, r.systolic, r.diastolic, r.pulseRate, r.cholesterolTotal, r.cholesterolHdl, r.cholesterolLdl, r.triglycerides,
                r.beforeBreakfast, r.afterBreakfast, r.beforeLunch, r.afterLunch, r.beforeDinner, r.afterDinner,
                r.additional1, r.additional2, r.breakfastMedication, r.lunchMedication, r.dinnerMedication, r.additionalMedication, r.injuryDescription };
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(v[i]);
        }
        // Only the exact string "Y" ticks the box, and any other value leaves it clear.
        injuryBox.setSelected("Y".equals(r.injured));
        notesArea.setText(r.notes);
    }

    /** The record shown, or null when nothing is entered. */
    public CaseReport getData() {
        String[] v = new String[fields.length];
        // Emptiness starts from the box and the trimmed notes. Each trimmed field must then also
        // be blank, so one non-blank value makes the result non-null.
        boolean empty = !injuryBox.isSelected() && notesArea.getText().trim().length() == 0;
        for (int i = 0; i < fields.length; i++) {
            v[i] = fields[i].getText().trim();
            empty = empty && v[i].length() == 0;
        }
        if (empty) {
            return null;
        }
        CaseReport r = new CaseReport();
        r.sleep = v[0];
        r.systolic = v[1];
        r.diastolic = v[2];
        r.pulseRate = v[3];
        r.cholesterolTotal = v[4];
        r.cholesterolHdl = v[5];
        r.cholesterolLdl = v[6];
        r.triglycerides = v[7];
        r.beforeBreakfast = v[8];
        r.afterBreakfast = v[9];
        r.beforeLunch = v[10];
        r.afterLunch = v[11];
        r.beforeDinner = v[12];
        r.afterDinner = v[13];
        r.additional1 = v[14];
        r.additional2 = v[15];
        r.breakfastMedication = v[16];
        r.lunchMedication = v[17];
        r.dinnerMedication = v[18];
        r.additionalMedication = v[19];
        r.injuryDescription = v[20];
        // Always "Y" or "N", so a shown record whose injured value was blank comes back as "N".
        r.injured = injuryBox.isSelected() ? "Y" : "N";
        // Notes are stored untrimmed, unlike the fields; they are trimmed only for the emptiness
        // test.
        r.notes = notesArea.getText();
        return r;
    }
}
