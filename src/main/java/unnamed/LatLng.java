/*
 * Mutable latitude and longitude pair, both in degrees as MercatorProjection reads them.
 */
package unnamed;

final class LatLng {
  public double latitude;
  public double longitude;

  public LatLng(double lat, double lng) {
    this.latitude = lat;
    this.longitude = lng;
  }
}
