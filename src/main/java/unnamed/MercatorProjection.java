package unnamed;

final class MercatorProjection  {

  private final int tileSize = 256;
  private Point2 center = new Point2(tileSize / 2.0, tileSize / 2.0);

  // Pixels per degree of longitude and per radian of latitude at zoom level 0
  private double pixelsPerDegree = (tileSize / (double) 360);
  private double pixelsPerRadian = tileSize / (2 * Math.PI);

  public MercatorProjection() {
  }

  /**
   * Keeps the log in latLngToPixel finite: at ±90° the sine is ±1, giving log(0) or division by
   * zero. ±0.9999 caps latitude near ±89.19°.
   */
  private static double clampSine(double sinus) {
    return Math.min(Math.max(sinus, -.9999), .9999);
  }

  /**
   * Map latitude and longitude to pixel coordinates at the given zoom level.
   *
   * @param latLng coordinates in decimal format
   * @param zoom level
   * @return Point2 position
   */
  final Point2 latLngToPixel(LatLng latLng, int zoom) {
    Point2 point = new Point2(0, 0);

    // Calculate x and y position based on latitude and longitude.
    point.x = center.x + latLng.longitude * pixelsPerDegree;
    double siny = clampSine(Math.sin(latLng.latitude * (Math.PI / 180)));
    point.y = center.y + 0.5 * Math.log((1 + siny) / (1 - siny)) * -pixelsPerRadian;

    // Scale logical coordinates to the zoom level
    int scale = 1 << zoom;
    point.x *= scale;
    point.y *= scale;

    return point;
  }

  final LatLng pixelToLatLng(Point2 dpx, int zoom) {
    // Scale to logical pixel coordinates
    double scale = 1 << zoom;
    // The caller's point is changed in place.
    dpx.x /= scale;
    dpx.y /= scale;

    // Get Longitude and latitude
    double longitude = (dpx.x - center.x) / pixelsPerDegree;
    double latRadians = (dpx.y - center.y) / -pixelsPerRadian;
    double latitude = (2 * Math.atan(Math.exp(latRadians)) - Math.PI / 2) / (Math.PI / 180);

    return new LatLng(latitude, longitude);
  }
}
