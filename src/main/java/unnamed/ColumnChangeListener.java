/*
 * Column-model listener that asks the owning profile panel to update its columns only when a
 * column margin changes or a column is moved. Column additions, column removals and selection
 * changes are received but ignored.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

final class ColumnChangeListener implements TableColumnModelListener{

	private ProfileSetupPanel owner;

	public final void columnAdded(TableColumnModelEvent evt){}

	public final void columnMarginChanged(ChangeEvent evt){
		owner.updateColumns();
	}

	public final void columnMoved(TableColumnModelEvent evt){
		owner.updateColumns();
	}

	public final void columnRemoved(TableColumnModelEvent evt){}

	public final void columnSelectionChanged(ListSelectionEvent evt){}

	ColumnChangeListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}
}
