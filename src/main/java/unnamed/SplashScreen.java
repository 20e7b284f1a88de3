package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * The start-up window: the splash image (a classpath path or a group's server address) over a
 * moving progress bar. Without an image it shows the frame's title.
 */
final class SplashScreen extends JWindow
{
    public Timer animationTimer = null;
    private JProgressBar progressBar = null;

    SplashScreen(String image, MainFrame2 owner)
    {
        super(owner);
        ImageIcon icon = null;
        try
        {
            URL url = image.startsWith("/") ? getClass().getResource(image) : new URL(image);
            if (url != null)
                icon = new ImageIcon(url);
        }
        catch (Exception e)
        { }

        JLabel imageLabel;
        if ((icon != null) && (icon.getIconWidth() > 0))
            imageLabel = new JLabel(icon);
        else
            imageLabel = new JLabel(owner.getTitle(), SwingConstants.CENTER);

        progressBar = new JProgressBar(0, 100);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(Color.white);
        panel.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        panel.add(imageLabel, BorderLayout.CENTER);
        panel.add(progressBar, BorderLayout.SOUTH);
        this.getContentPane().add(panel);
        this.pack();
        if (this.getWidth() < 300)
            this.setSize(300, 200);
        this.setLocationRelativeTo(null);

        animationTimer = new Timer(40, new SplashAnimationListener(this));
    }

    public final void dispose()
    {
        animationTimer.stop();
        super.dispose();
    }

    // moves the progress bar one step, starting over when it is full
    final void advance()
    {
        progressBar.setValue((progressBar.getValue() + 2) % 102);
    }
}
