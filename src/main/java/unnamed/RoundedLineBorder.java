package unnamed;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * A line border with rounded corners, used inside titled borders and message panels.
 */
public final class RoundedLineBorder extends LineBorder {

    public RoundedLineBorder(Color color, int thickness) {
        super(color, thickness, true);
    }
}
