package unnamed;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Shows each NamedChoice of a list as a check box: its label as text, ticked while the choice is
 * selected. The list's click listener toggles the flag and repaints the cell.
 */
public final class ExportListRenderer extends JCheckBox implements ListCellRenderer {

  @Override
  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

    setText(value.toString());
    setSelected(((NamedChoice) value).selected);
    setBackground(list.getBackground());
    setForeground(list.getForeground());
    setFont(list.getFont());
    return this;
  }

}
