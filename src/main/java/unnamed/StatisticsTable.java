package unnamed;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Read-only table of the group statistics; several rows can be selected for copying.
 */
final class StatisticsTable extends JTable {

    StatisticsTable() {
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        getTableHeader().setReorderingAllowed(false);
    }
}
