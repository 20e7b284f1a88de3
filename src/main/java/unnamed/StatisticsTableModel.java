package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * Holds the rows built by StatisticsPanel.buildTable. Only the first rowCount rows are shown.
 */
final class StatisticsTableModel extends AbstractTableModel {

    private final String[] columnNames = {
        "Profile", "Entries", "Minimum", "Maximum", "Average", "Total", "% Change" };

    /** The rows as built, or null while the table is empty */
    Object[][] rows = null;

    private int rowCount = 0;

    /**
     * Replaces the shown rows; null rows with a count of 0 empty the table.
     */
    final void setRows(String[][] rows, int rowCount) {
        this.rows = rows;
        this.rowCount = rowCount;
        fireTableDataChanged();
    }

    @Override
    public final int getRowCount() {
        return rowCount;
    }

    @Override
    public final int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public final String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public final Object getValueAt(int row, int column) {
        return rows[row][column];
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }
}
