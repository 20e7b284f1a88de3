/*
 * Combo-box cell editor that, each time editing of a cell starts, makes the owner's entry combo
 * select the item matching the cell's current value.
 */
package unnamed;

import java.awt.Component;
import java.util.Objects;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

final class ComboCellEditor extends DefaultCellEditor{

	private ProfileSetupPanel owner;

	ComboCellEditor(ProfileSetupPanel owner, JComboBox<ExerciseXml> combo){
		super(combo);
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

	public final Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column){
		Component c = super.getTableCellEditorComponent(table, value, 
				isSelected, row, column);
		//populate the combo box
		ExerciseXml item = owner.findItem(owner.items, value);
		// A value not found in the owner's items is converted with toListItem and inserted at
		// index 0 of the entry combo, so setSelectedItem has a matching entry.
		if (item==null){
			item=owner.toListItem(value);
			owner.entryCombo.insertItemAt(item, 0);
		}
		owner.entryCombo.setSelectedItem(item);
		return c;
	}

}
