package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Shows each profile name with a dot whose colour tells when it was last saved: 1 within 24 hours,
 * 2 within 3 days, 3 within 7 days, 4 within 30 days; other statuses get no dot.
 */
final class ColorListRenderer extends DefaultListCellRenderer
{
    private static final Color[] STATUS_COLORS = { new Color(6, 114, 0), new Color(255, 107, 0),
                                                   new Color(255, 255, 0), new Color(0, 98, 255) };
    private Hashtable statuses;

    ColorListRenderer(Hashtable nameStatuses, int count)
    {
        statuses = nameStatuses;
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index,
                                                        boolean isSelected, boolean cellHasFocus)
    {
        JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        Object status = (value == null) ? null : statuses.get(value);
        if (status instanceof Integer && ((Integer)status) >= 1 && ((Integer)status) <= STATUS_COLORS.length)
            label.setIcon(new ColorDotIcon(12, 12, -2, -2, STATUS_COLORS[((Integer)status) - 1]));
        return label;
    }
}
