package unnamed;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The rows of the splits editor (split distance, split time); collect gives them back as a grid.
 */
final class SplitsTableModel extends DefaultTableModel {

    SplitsTableModel(String[][] cells, int rows) {
        super(new String[] { "Distance", "Time" }, 0);
        for (int i = 0; i < rows; i++) {
            addRow(new String[] { "", "" });
        }
        if (cells != null) {
            for (int i = 0; i < cells.length; i++) {
                if (i >= getRowCount()) {
                    addRow(new String[] { "", "" });
                }
                setValueAt(cells[i][0], i, 0);
                setValueAt(cells[i][1], i, 1);
            }
        }
    }

    /** The rows as cells of the given width; rows with every cell empty are left out when skipEmpty. */
    String[][] collect(int columns, boolean skipEmpty) {
        Vector rows = new Vector();
        for (int i = 0; i < getRowCount(); i++) {
            String[] row = new String[columns];
            boolean empty = true;
            for (int c = 0; c < columns; c++) {
                Object value = c < getColumnCount() ? getValueAt(i, c) : null;
                row[c] = value == null ? "" : value.toString().trim();
                if (row[c].length() > 0) {
                    empty = false;
                }
            }
            if (!empty || !skipEmpty) {
                rows.add(row);
            }
        }
        return (String[][]) rows.toArray(new String[rows.size()][]);
    }
}
