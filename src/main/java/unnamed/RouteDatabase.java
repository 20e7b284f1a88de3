package unnamed;

import java.util.Vector;

/**
 * The input wizard's courses: the saved routes of dataHub.routeTable. A course's distance is the
 * length of its route points (miles when the route's units are "Miles", else kilometres).
 */
public final class RouteDatabase {
    RouteDatabase courses = this;
    RouteDatabase programs = this;
    private RecipeStore routeTable;

    public RouteDatabase(DataManager dataHub) {
        this.routeTable = dataHub.routeTable;
    }

    /** The visible route names, in a new Vector. */
    Vector getNames() {
        return new Vector(routeTable.getRecipeNames());
    }

    /** The course of that name, or null. */
    ProgramRecord find(String name) {
        TripRecord route = routeTable.findRecipe(name);
        if (route == null) {
            return null;
        }
        double meters = 0;
        for (int i = 1; i < route.routePoints.size(); i++) {
            RoutePoint a = (RoutePoint) route.routePoints.elementAt(i - 1);
            RoutePoint b = (RoutePoint) route.routePoints.elementAt(i);
            meters += GeoDistance.fromDegrees(a.latitude, a.longitude).distanceTo(GeoDistance.fromDegrees(b.latitude, b.longitude));
        }
        ProgramRecord course = new ProgramRecord();
        course.name = route.name;
        double length = route.units.equals("Miles") ? meters / 1609.344 : meters / 1000.0;
        course.distance = String.valueOf(Math.round(length * 100.0) / 100.0);
        return course;
    }
}
