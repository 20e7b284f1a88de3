package unnamed;

/**
 * One point of a route: its place in degrees, its pixel on the map canvas, the distance from the
 * route's first point and whether it is selected on the canvas.
 */
public class RoutePoint {
    public int x = 0;
    public int y = 0;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double distance = 0.0;
    public boolean selected = false;

    public RoutePoint() {
    }

    public RoutePoint(int x, int y, double latitude, double longitude) {
        this.x = x;
        this.y = y;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The form kept inside <rp> in a route record. */
    public final String toXml() {
        return "<lt>" + this.latitude + "</>" + "<lg>" + this.longitude + "</>";
    }
}
