/*
 * A mutable pair of doubles, used to pass pixel positions to RouteMapPanel.pixelToLatLng.
 */
package unnamed;

final
        class     Point2
{
    public double
        x;
    public double
        y;

    public
        Point2(double x, double y)
    {
        this.x = x; this.y = y;
    }
}
