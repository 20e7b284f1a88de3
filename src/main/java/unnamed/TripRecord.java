/*
 * A ProgramEntry describing a route: text fields, units, x and y offsets, a Vector of RoutePoint
 * objects and a StringList of photos. The constructors create these containers, which toXml needs,
 * and the copy constructor gives the copy its own containers. toXml writes the scalar fields, then
 * each route point's own toXml inside <rp> within an <rte> block, then the photos in <pho>, then
 * the inherited id, picture index, file, height and children.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class TripRecord extends ProgramEntry {
    /**
     * Both containers are declared null, so they must be created here before toXml reads them.
     */
    public TripRecord() {
        this.photos = new StringList();
        this.routePoints = new Vector(1);
    }

    /**
     * Copy constructor. The route Vector is new but holds the same RoutePoint objects; photos go
     * into a new StringList; children go into a new Vector of Strings.
     */
    public TripRecord(TripRecord source) {
        // source.routePoints, source.photos and source.children are all read without null checks.
        this.photos = new StringList();
        super.name = source.name;
        this.description = source.description;
        this.units = source.units;
        this.reason = source.reason;
        this.comment = source.comment;
        this.location = source.location;
        this.tag = source.tag;
        this.zone = source.zone;
        this.xOffset = source.xOffset;
        this.yOffset = source.yOffset;
        this.routePoints = new Vector(1);
        Enumeration enumeration = source.routePoints.elements();
        while (enumeration.hasMoreElements()) {
            this.routePoints.add((RoutePoint) enumeration.nextElement());
        }
        // The photos go into the StringList created above, so each record keeps its own list.
        this.photos.items.addAll(source.photos.items);
        super.id = source.id;
        super.file = source.file;
        super.pictureIndex = source.pictureIndex;
        super.height = source.height;
        super.children = new Vector(1);
        Enumeration childEnumeration = source.children.elements();
        while (childEnumeration.hasMoreElements()) {
            super.children.add((String) childEnumeration.nextElement());
        }
    }

    public final String toXml() {
        String xml = "<n>" + super.name + "</>" + "<d>" + this.description + "</>" + "<u>" + this.units + "</>" + "<r>" + this.reason + "</>" + "<co>" + this.comment + "</>" + "<l>" + this.location + "</>" + "<t>" + this.tag + "</>" + "<z>" + this.zone + "</>" + "<xo>" + this.xOffset + "</>" + "<yo>" + this.yOffset + "</>";
        Vector routePoints = this.routePoints;
        String closeRoute = "</rp>";
        String openRoute = "<rp>";
        String routes = openRoute;
        Enumeration enumeration;
        // Only RoutePoint objects may be in routePoints. An empty list still yields
        // "<rte><rp></rp></rte>", and two points give "<rte><rp>…</rp><rp>…</rp></rte>" with each
        // point's toXml inside.
        if ((enumeration = routePoints.elements()).hasMoreElements()) {
            routes = routes + ((RoutePoint) enumeration.nextElement()).toXml();
        }
        String routeList = routes + closeRoute;
        while (enumeration.hasMoreElements()) {
            String opened = routeList + openRoute;
            String item = opened + ((RoutePoint) enumeration.nextElement()).toXml();
            routeList = item + closeRoute;
        }
        xml = xml + "<rte>" + routeList + "</rte>";
        xml = xml + "<pho>" + this.photos.toXml() + "</pho>";
        xml = xml + "<id>" + super.id + "</>" + "<pi>" + super.pictureIndex + "</>" + "<f>" + super.file + "</>" + "<h>" + super.height + "</>" + join(super.children, "<c>", "</c>");
        return xml;
    }

    public String description = "";
    /**
     * units is written as-is under "<u>", and it is the only string field with a non-empty
     * default.
     */
    public String units = "Miles";
    public String reason = "";
    public String comment = "";
    public String location = "";
    public String tag = "";
    public String zone = "";
    /**
     * The offsets are ints and are written by string concatenation, so 0 becomes "0".
     */
    public int xOffset = 0;
    public int yOffset = 0;
    public Vector routePoints = null;
    public StringList photos = null;
}
