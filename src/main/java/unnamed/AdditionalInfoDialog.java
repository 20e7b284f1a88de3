/*
 * Modal dialog that shows a workout's name and day above a wrapping notes area, and hands the
 * edited notes back through getInfo after OK closes it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modal "Additional Information" of a weight training form: shows the workout (primary) and its
 * day (secondary) and edits its notes (additional), read-only when not editable. The caller reads
 * the notes back through getInfo().
 */
public final class AdditionalInfoDialog extends JDialog {

    JTextArea notesArea = new JTextArea(8, 36);

    public AdditionalInfoDialog(MainFrame2 frame, String primaryInfo, String secondaryInfo, String additionalInfo,
            boolean editable, String title) {
        // Modal, so setVisible blocks the caller until the dialog closes, and getInfo can then be
        // read.
        super(frame, title, true);
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBackground(frame.theme.panelBackground);
        JPanel header = new JPanel(new GridLayout(0, 1));
        header.setBackground(frame.theme.panelBackground);
        header.add(new JLabel("Workout: " + primaryInfo));
        header.add(new JLabel("Date: " + secondaryInfo));
        header.add(new JLabel("Notes:"));
        content.add(header, BorderLayout.NORTH);
        // The document is replaced before setText so the starting notes go into the same document
        // that typed text will.
        notesArea.setDocument(new LimitedTextDocument("TEXT", true, false, 500));
        notesArea.setText(additionalInfo);
        // Moves the caret to the start so long notes open scrolled to the top rather than the end.
        notesArea.setCaretPosition(0);
        notesArea.setLineWrap(true);
        notesArea.setWrapStyleWord(true);
        notesArea.setEditable(editable);
        content.add(new JScrollPane(notesArea), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setBackground(frame.theme.panelBackground);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new DialogCloseListener(this));
        buttons.add(okButton);
        content.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(content);
        // Sizes the window to the 8-row, 36-column area and the rows around it before centring.
        pack();
        DialogUtils.center(this);
    }

    /** The notes as edited. */
    public String getInfo() {
        return notesArea.getText();
    }
}
