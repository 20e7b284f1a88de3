/*
 * Reuses the default renderer's label and sets its font weight and alignment for every cell before
 * returning it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the two heading rows and the "Group Total:" row in bold, and right-aligns the number
 * columns.
 */
final class StatisticsCellRenderer extends DefaultTableCellRenderer {

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Checks the first model cell of the row, so every cell in a Group Total: row turns bold.
        Object first = table.getModel().getValueAt(row, 0);
        boolean heading = row < 2 || "Group Total:".equals(first);
        // The font is set on every call because the same label is reused for all cells.
        setFont(getFont().deriveFont(heading ? Font.BOLD : Font.PLAIN));
        setHorizontalAlignment(column == 0 ? SwingConstants.LEFT : SwingConstants.RIGHT);
        return this;
    }
}
