package unnamed;

import java.awt.Image;

import javax.swing.JLabel;

public final class ImageData {
  /** stored file name */
  public String fileName;
  /** description */
  public String description;
  /** rotation */
  public int rotation;
  /** size */
  public int size;
  /** image */
  public Image image;
  /** scaled image */
  public Image scaledImage;
  /** image label */
  public JLabel label;

  public ImageData() {
    // fileName and description start null, so toXml prints "null" for them until they are set.
    this.fileName = null;
    this.description = null;
    this.rotation = 0;
    // size starts at 100. toXml writes rotation and size as decimal integers.
    this.size = 100;
    this.image = null;
    this.scaledImage = null;
    this.label = null;
  }

  /** Returns properties of the object in XML tags format. */
  public final String toXml() {
    return "<f>" + this.fileName + "</>" + "<d>" + this.description + "</>" + "<r>" + this.rotation + "</>" + "<s>" + this.size + "</>";
  }
}
