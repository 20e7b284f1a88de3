package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A clickable tile of the home page. MenuClickAdapter reads its text to choose the tool.
 */
public final class MenuItem
extends JLabel {
    String text;

    public MenuItem(String text, Color borderColor) {
        super(text, SwingConstants.CENTER);
        this.text = text;
        this.setFont(new Font("Helvetica Neue", Font.BOLD, 14));
        this.setBorder(BorderFactory.createLineBorder(borderColor, 1, true));
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
        this.setPreferredSize(new Dimension(180, 60));
    }
}
