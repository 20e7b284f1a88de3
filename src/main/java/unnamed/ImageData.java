package unnamed;

import java.awt.Image;

import javax.swing.JLabel;

public final class ImageData {
  /** title */
  public String title;
  /** description */
  public String description;
  /** rating */
  public int rating;
  /** scale */
  public int scale;
  /** image */
  public Image image;
  /** thumbnail */
  public Image thumbnail;
  /** image label */
  public JLabel imageLabel;

  public ImageData() {
    // title and description start null, so toXml prints "null" for them until they are set.
    this.title = null;
    this.description = null;
    this.rating = 0;
    // scale starts at 100. toXml writes rating and scale as decimal integers.
    this.scale = 100;
    this.image = null;
    this.thumbnail = null;
    this.imageLabel = null;
  }

  /** Returns properties of the object in XML tags format. */
  public final String toXml() {
    return "<f>" + this.title + "</>" + "<d>" + this.description + "</>" + "<r>" + this.rating + "</>" + "<s>" + this.scale + "</>";
  }
}
