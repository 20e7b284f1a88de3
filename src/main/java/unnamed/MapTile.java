package unnamed;

import java.awt.Image;

/**
 * One tile of the map grid: its pixel origin in the 9216 x 9216 world, the place at its centre
 * and its static-map image (null until requested).
 */
final class MapTile {
  public int x;
  public int y;
  public double latitude;
  public double longitude;
  public Image image = null;

  public MapTile(int x, int y, double latitude, double longitude) {
    this.x = x;
    this.y = y;
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
