/*
 * Modal dialog whose table model starts with 20 blank split rows, fills them from the given grid's
 * cells, and adds rows if the grid has more. The OK button reaches close through SplitsOkListener,
 * and close commits any open cell edit before the dialog is hidden and disposed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Modal editor of a cardio workout's splits: one row per split, its distance and its time.
 * EditSplitsListener reads the rows from splitModel after it closes.
 */
public final class SplitsEditor extends JDialog {

    Session session;
    SplitsTableModel splitModel;
    JTable splitTable;

    public SplitsEditor(MainFrame2 frame, Session session, String title, Grid grid) {
        // Modal, so setVisible(true) blocks the caller until close runs.
        super(frame, title, true);
        this.session = session;
        splitModel = new SplitsTableModel(grid == null ? null : grid.cells, 20);
        splitTable = new JTable(splitModel);
        // Commits an edit when focus leaves the table, so a typed value is not lost.
        splitTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBackground(frame.theme.panelBackground);
        JLabel hint = new JLabel("Enter the distance and the time (h:mm:ss) of each split.");
        hint.setForeground(frame.theme.labelForeground);
        content.add(hint, BorderLayout.NORTH);
        content.add(new JScrollPane(splitTable), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setBackground(frame.theme.panelBackground);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new SplitsOkListener(this));
        buttons.add(okButton);
        content.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(content);
        setSize(360, 420);
        DialogUtils.center(this);
    }

    /** Ends a cell edit in progress, then closes. */
    void close() {
        if (splitTable.isEditing()) {
            // Without this, a value still in the cell editor would never reach splitModel before
            // it is read.
            splitTable.getCellEditor().stopCellEditing();
        }
        setVisible(false);
        dispose();
    }
}
