/*
 * Cell editor that, when editing starts, fills the owner's sub combo with the child groups of the
 * row's parent item and then selects the cell's own value. It replaces owner.currentItems on every
 * edit, so that list always reflects the row being edited.
 */
package unnamed;

import java.awt.Component;
import java.util.Objects;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

final class ListCellEditor extends DefaultCellEditor{

	private ProfileSetupPanel owner;

	ListCellEditor(ProfileSetupPanel owner, JComboBox<ExerciseXml> combo){
		super(combo);
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

	public final Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column){
		Component c = super.getTableCellEditorComponent(table, value, 
				isSelected, row, column);
		//get the parent for this row
		Object parent = table.getValueAt(row, table.convertColumnIndexToView(1));
		ExerciseXml pItem = owner.findItem(owner.items, parent);
		// A missing parent, or one whose name is blank after trimming, yields an empty list. The
		// cell's own value is then the only entry offered.
		if (pItem==null || pItem.name.trim().length()==0){							
			owner.currentItems= new Vector<>(1);
		}else {
			owner.currentItems=owner.dataHub.exerciseTable.getChildGroups(pItem.code,false);			
		}
		ExerciseXml item = owner.findItem(owner.currentItems, value);
		// A value missing from currentItems is converted and placed first, so the combo always has
		// a matching entry to select.
		if (item==null){
			item =owner.toListItem(value);
			owner.currentItems.insertElementAt(item, 0);
		}
		owner.subCombo.setModel(new DefaultComboBoxModel<>(owner.currentItems));
		owner.subCombo.setSelectedItem(item);
		return c;
	}
}
