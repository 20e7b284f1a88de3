package unnamed;

/**
 * A place in degrees and the great-circle (haversine) distance between two places in metres, on
 * a sphere of the earth's mean radius.
 */
final class GeoDistance {
  private static final double earthRadiusMeters = 6371000.0;
  public double latitude;
  public double longitude;

  private GeoDistance(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  static GeoDistance fromDegrees(double latitude, double longitude) {
    return new GeoDistance(latitude, longitude);
  }

  /** Metres from this place to the other one. */
  final double distanceTo(GeoDistance other) {
    double lat1 = Math.toRadians(latitude);
    double lat2 = Math.toRadians(other.latitude);
    double dLat = lat2 - lat1;
    double dLng = Math.toRadians(other.longitude - longitude);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return earthRadiusMeters * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}
