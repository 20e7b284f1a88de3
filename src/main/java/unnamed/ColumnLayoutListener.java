/*
 * Watches a table column model and asks the panel to update its layout when a column is moved or
 * its margin changes. Added columns, removed columns and selection changes are ignored.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class ColumnLayoutListener implements TableColumnModelListener {

  private MainPanel panel;

  ColumnLayoutListener(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void columnAdded(TableColumnModelEvent event) {
    // Required by TableColumnModelListener interface.
  }

  @Override
  public final void columnMarginChanged(ChangeEvent event) {
    // Column width changes are reported through this callback too, so updateLayout can run many
    // times in a row during a drag-resize.
    panel.updateLayout();
  }

  @Override
  public final void columnMoved(TableColumnModelEvent event) {
    // Fires repeatedly while a column is dragged, not only once when it is dropped.
    panel.updateLayout();
  }

  @Override
  public final void columnRemoved(TableColumnModelEvent event) {
    // Required by TableColumnModelListener interface.
  }

  @Override
  public final void columnSelectionChanged(ListSelectionEvent event) {
    // Required by TableColumnModelListener interface.
  }
}
