/*
 * Builds the modal About dialog over the main window: a centered HTML label with the frame's title
 * and version, and an OK button wired to DialogCloseListener, all in the frame's theme colors.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The About window (Help > About..., and the macOS application menu).
 */
public final class SubDialog extends JDialog {

    MainFrame2 frame;

    public SubDialog(MainFrame2 frame) {
        // The parent is frame.mainWindow rather than the frame itself, and true makes the dialog
        // modal.
        super(frame.mainWindow, true);
        this.frame = frame;
        ThemeColors theme = frame.theme;
        JLabel aboutLabel = new JLabel("<html><center><b>" + frame.getTitle() + "</b><br>Version " + frame.version
            + "<br><br>A journal for fitness and nutrition, kept in the cloud.<br><br>&copy; 2026 Example Software LLC.</center></html>", SwingConstants.CENTER);
        aboutLabel.setForeground(theme.labelForeground);
        aboutLabel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new DialogCloseListener(this));
        buttonPanel.add(okButton);
        buttonPanel.setBackground(theme.panelBackground);
        getContentPane().setBackground(theme.panelBackground);
        getContentPane().add(aboutLabel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        // Places the 360 by 220 dialog so its middle meets the frame's middle, half its size up
        // and left: a frame at x 100 and 800 wide gives x 100 + 400 - 180 = 320.
        setBounds(bounds.x + bounds.width / 2 - 180, bounds.y + bounds.height / 2 - 110, 360, 220);
        DialogUtils.center(this);
        setTitle("About");
    }
}
