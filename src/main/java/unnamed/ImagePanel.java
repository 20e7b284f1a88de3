package unnamed;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Convenience class for displaying an image at its own size.
 *
 */
public final class ImagePanel extends JPanel {
	
	/**
	 * Image that is drawn on the panel
	 */
	private Image image;
	
	/**
	 * Simple <code>ImagePanel</code> constructor; simply places the given image
	 * into the image panel field of <code>this</code> and then styles the
	 * panel's bounds with the dimensions of the given image
	 * @param image Image to be drawn on the <code>ImagePanel</code>
	 */
	public ImagePanel(Image image) {
		this.image = image;
		// With a null observer the size is read as it is now; an image that has not finished
		// loading reports -1.
		setBounds(0, 0, image.getWidth(null), image.getHeight(null));
	}
	
	/**
	 * Simply draws the given image in the <code>ImagePanel</code> at the
	 * image's own width and height
	 * @param g Graphics context on which we're going to draw this component
	 */
	@Override
	public final void paintComponent(Graphics g) {
		// Drawn at the image's own size from the top-left corner, not stretched to the panel.
		g.drawImage(image, 0, 0, image.getWidth(null), image.getHeight(null),
			null);
	}
}
