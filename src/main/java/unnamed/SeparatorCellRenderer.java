/*
 * Renders list cells with the default look, but gives any entry whose text starts with two dashes
 * the theme's alternate row color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class SeparatorCellRenderer extends DefaultListCellRenderer {

  private Color separatorColor = new ThemeColors().alternateRowColor;

  @Override
  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    // A null value would throw here, since toString is called on it.
    if (value.toString().startsWith("--")) {
      this.setBackground(separatorColor);
    }
    return this;
  }

}
