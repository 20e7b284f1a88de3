/*
 * Drives the running program's Maps tab and its Course and Route Manager through real Swing events
 * and checks the map, the route and what the server stores. Each test starts a program, opens the
 * tab with open, and then uses the static helpers. Those helpers run Swing work through onEdt and
 * read, click components, send synthetic mouse events at offsets from the map's centre, and fill
 * and confirm the Save Route and Warning dialogs. Route state is read straight from the map
 * panel's fields, and private fields or methods are reached by reflection. A saved route is
 * checked again in a second start of the same account, so save, sign-out and again().start() must
 * run in that order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.all;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.text;
import static unnamed.Program.toolbar;

import java.awt.MediaTracker;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The Maps tab (place, drawing, new, save and load, reload) and the Course and Route Manager. */
class MapsTest extends ProgramTest
{
    /** Opens the Maps tab from the toolbar and waits until clicks draw. */
    static AppFrame open(MainFrame2 f)
    {
        click(toolbar(f, "Maps"));
        return shown(f);
    }

    /**
     * Waits until the frame holds an AppFrame, then until its map panel is initialized and wider
     * than 300 pixels, so the mouse offsets used later (up to 90 pixels) land inside the map.
     */
    static AppFrame shown(MainFrame2 f)
    {
        await(() -> !read(() -> all(f, AppFrame.class)).isEmpty(), "the Maps tab");
        AppFrame m = read(() -> all(f, AppFrame.class).get(0));
        await(() -> read(() -> m.routeMap.initialized && m.routeMap.getWidth() > 300), "the map is laid out");
        return m;
    }

    /**
     * The country and address are set together on the event thread before Go is clicked, so the
     * lookup sees both.
     */
    static void place(AppFrame m, String country, String address)
    {
        onEdt(() -> {
            m.countryCombo.setSelectedItem(country);
            m.addressField.setText(address);
        });
        click(m.goButton);
    }

    /** The place at the map's centre (the geocoded point). */
    static LatLng centre(AppFrame m)
    {
        // Pixel (4608, 4608) is the middle of a 9 by 9 grid of 1024-pixel tiles, which matches the
        // tile indexing the reload test uses (tiles[4][4] and tracker id 4 * 9 + 4).
        return read(() -> m.routeMap.pixelToLatLng(new Point2(4608, 4608)));
    }

    /**
     * Reads a private field of the map panel by reflection, on the event thread, for state that
     * has no accessor.
     */
    static Object field(RouteMapPanel map, String name)
    {
        return read(() -> {
            Field f = RouteMapPanel.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(map);
        });
    }

    /** A mouse event at (dx, dy) from the map's centre. */
    static void mouse(AppFrame m, int id, int dx, int dy)
    {
        RouteMapPanel c = m.routeMap;
        // The event carries no modifiers, a click count of 1 and no popup flag, and is dispatched
        // straight to the panel, so its own mouse listeners handle it as they would a real click.
        onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0,
                c.getWidth() / 2 + dx, c.getHeight() / 2 + dy, 1, false)));
    }

    static void drag(AppFrame m, int fromX, int fromY, int toX, int toY)
    {
        mouse(m, MouseEvent.MOUSE_PRESSED, fromX, fromY);
        // A first drag event at the pressed point comes before the one at the end point, so the
        // panel sees the movement as starting where the press was.
        mouse(m, MouseEvent.MOUSE_DRAGGED, fromX, fromY);
        mouse(m, MouseEvent.MOUSE_DRAGGED, toX, toY);
        mouse(m, MouseEvent.MOUSE_RELEASED, toX, toY);
    }

    /**
     * Formats every route point to six decimals, so two routes compare equal only when their
     * points match to about 0.1 m.
     */
    static String points(AppFrame m)
    {
        return read(() -> {
            StringBuilder s = new StringBuilder();
            for (Object o : m.routeMap.routePoints)
            {
                RoutePoint p = (RoutePoint) o;
                s.append(String.format("%.6f,%.6f;", p.latitude, p.longitude));
            }
            return s.toString();
        });
    }

    static String items(JComboBox box)
    {
        return read(() -> {
            Vector v = new Vector();
            for (int i = 0; i < box.getItemCount(); i++)
                v.add(box.getItemAt(i));
            return v.toString();
        });
    }

    /** Save Route with this name and description; returns the folder the dialog offered. */
    static String save(AppFrame m, String name, String description)
    {
        click(m.saveRouteButton);
        ProgramInsertDialog d = (ProgramInsertDialog) awaitWindow("Save Route");
        // Records the offered folder, adding " (fixed)" when the folder combo is disabled, so
        // callers can tell a forced folder from a choice.
        String folder = read(() -> d.folderCombo.getSelectedItem() + (d.folderCombo.isEnabled() ? "" : " (fixed)"));
        onEdt(() -> {
            for (JTextField t : all(d, JTextField.class))
                t.setText(t == d.descriptionField ? description : name);
        });
        click(button(d, "OK"));
        await(() -> !d.isShowing(), "the save dialog closes");
        return folder;
    }

    static void load(AppFrame m, String name)
    {
        // Queued with invokeLater rather than waited on, because choosing a saved route raises a
        // Warning dialog that stays open until Yes is clicked just below.
        SwingUtilities.invokeLater(() -> m.savedRoutes.setSelectedItem(name));
        click(button(awaitWindow("Warning"), "Yes"));
        // Lets queued event-thread work finish, so the loaded route is in place before the caller
        // reads it.
        Program.sync();
    }

    @Test
    void aPlaceIsFoundByCountryAndAddressAndShownAtTheChosenZoomAndType()
    {
        AppFrame m = open(Program.paidAccount().start());
        place(m, "France", "Paris");
        assertEquals(48.8566, centre(m).latitude, 1e-4);
        assertEquals(2.3522, centre(m).longitude, 1e-4);
        // An address the lookup cannot place must raise an Error window saying "Invalid address".
        place(m, "France", "Atlantis");
        Window error = awaitWindow("Error");
        assertTrue(text(error).contains("Invalid address"), text(error));
        click(button(error, "OK"));
        onEdt(() -> m.countryCombo.setSelectedItem("United States"));
        assertEquals("Enter Address or Zip", read(m.addressField::getText), "a country change puts the hint in the field");
        onEdt(() -> m.zoomCombo.setSelectedItem("12"));
        // At zoom 12, 256 pixels east of the centre are 360 / 4096 degrees of longitude, so the
        // whole world spans 256 × 4096 pixels.
        assertEquals(360.0 / 4096, read(() -> m.routeMap.pixelToLatLng(new Point2(4608 + 256, 4608)).longitude) - centre(m).longitude, 1e-6);
        onEdt(() -> m.mapTypeCombo.setSelectedItem("Aerial"));
        // The map type shown as "Aerial" is kept internally as "sat".
        assertEquals("sat", field(m.routeMap, "mapType"));
    }

    @Test
    void aRouteIsDrawnByClickingItsPointsMovedByDraggingAndMeasuredInEitherUnit()
    {
        AppFrame m = open(Program.paidAccount().start());
        mouse(m, MouseEvent.MOUSE_CLICKED, -60, 0);
        mouse(m, MouseEvent.MOUSE_CLICKED, 60, 30);
        assertEquals(2, read(() -> m.routeMap.routePoints.size()));
        RoutePoint last = read(() -> (RoutePoint) m.routeMap.routePoints.lastElement());
        double miles = read(() -> last.distance);
        assertTrue(miles > 0, "the distance of two points");
        // The label prints the last point's distance unrounded, so it has to equal the double read
        // from that point exactly.
        assertEquals("Distance: " + miles + " Miles", read(m.distanceLabel::getText));
        double lng = read(() -> last.longitude);
        drag(m, 60, 30, 90, 30);
        // Dragging from the last point's spot moves that point rather than the map.
        assertTrue(read(() -> last.longitude) > lng && read(() -> last.distance) > miles, "the dragged point moves east and the route grows");
        int x = read(() -> m.routeMap.offsetX), y = read(() -> m.routeMap.offsetY);
        // This drag starts 80 pixels above the centre, away from both points, so it pans the map
        // instead: each offset changes by the drag's delta, here −40 and −20.
        drag(m, 0, -80, -40, -100);
        assertEquals(x - 40, (int) read(() -> m.routeMap.offsetX), "a drag on the map pans it");
        assertEquals(y - 20, (int) read(() -> m.routeMap.offsetY));
        miles = read(() -> last.distance);
        onEdt(() -> m.unitCombo.setSelectedItem("Kilometers"));
        // Switching to kilometres converts the stored distance by 1.609344 per mile. The 0.02
        // tolerance allows for rounding of the shown value.
        assertEquals(miles * 1.609344, read(() -> last.distance), 0.02);
        assertEquals("Distance: " + read(() -> last.distance) + " Kilometers", read(m.distanceLabel::getText));
    }

    @Test
    void distancesAddUpAlongTheRouteOnTheGreatCircle()
    {
        AppFrame m = open(Program.paidAccount().start());
        double[][] route = { { 48.8566, 2.3522 }, { 51.5074, -0.1278 } };
        // Paris to London along the great circle is 213.48 miles.
        assertEquals("[213.48]", measure(m, route), "Paris to London in miles");
        double[][] equator = { { 0, 0 }, { 0, 1 }, { 1, 1 } };
        // On the equator one degree of longitude is 69.09 miles. The third point then adds about
        // as much again, and because each point holds the running total from the first, the list
        // reads 69.09 and 138.19.
        assertEquals("[69.09, 138.19]", measure(m, equator), "each point holds the distance from the first");
        onEdt(() -> m.unitCombo.setSelectedItem("Kilometers"));
        // The label shows the last point's total converted: 138.19 × 1.609344 gives 222.39 km.
        assertEquals("Distance: 222.39 Kilometers", read(m.distanceLabel::getText));
    }

    /**
     * Replaces the map's route with points built from latitude/longitude pairs, recomputes
     * distances, and returns the distance held by every point after the first.
     */
    static String measure(AppFrame m, double[][] route)
    {
        return read(() -> {
            Vector points = new Vector();
            for (double[] p : route)
                points.add(new RoutePoint(0, 0, p[0], p[1]));
            m.routeMap.routePoints = points;
            m.routeMap.updateDistance();
            Vector d = new Vector();
            for (int i = 1; i < points.size(); i++)
                d.add(((RoutePoint) points.get(i)).distance);
            return d.toString();
        });
    }

    @Test
    void newRouteClearsTheRouteOnlyWhenTheUserAgrees()
    {
        AppFrame m = open(Program.paidAccount().start());
        mouse(m, MouseEvent.MOUSE_CLICKED, 0, 0);
        mouse(m, MouseEvent.MOUSE_CLICKED, 50, 50);
        click(m.newRouteButton);
        // Answering No keeps both clicked points. Only Yes clears the route and resets the label
        // to 0.0 Miles.
        click(button(awaitWindow("Warning"), "No"));
        assertEquals(2, read(() -> m.routeMap.routePoints.size()));
        click(m.newRouteButton);
        click(button(awaitWindow("Warning"), "Yes"));
        assertEquals(0, read(() -> m.routeMap.routePoints.size()));
        assertEquals("Distance: 0.0 Miles", read(m.distanceLabel::getText));
    }

    @Test
    void aSavedRouteIsListedAndLoadsAfterTheNextStartWithItsPlaceZoomTypeAndUnit()
    {
        Program p = Program.paidAccount();
        AppFrame m = open(p.start());
        place(m, "United States", "Denver, CO");
        onEdt(() -> {
            m.zoomCombo.setSelectedItem("12");
            m.mapTypeCombo.setSelectedItem("Aerial");
            m.unitCombo.setSelectedItem("Kilometers");
        });
        mouse(m, MouseEvent.MOUSE_CLICKED, -30, 0);
        mouse(m, MouseEvent.MOUSE_CLICKED, 40, 20);
        String drawn = points(m);
        assertEquals("Training", save(m, "Loop", "Around the lake"), "a new route goes into the default folder");
        assertEquals("[Open Saved Map Route, Loop]", items(m.savedRoutes));
        assertEquals("Loop", read(m.savedRoutes::getSelectedItem));
        click(m.newRouteButton);
        click(button(awaitWindow("Warning"), "Yes"));
        // A route with no points can also be saved, and it loads back as an empty route.
        save(m, "Empty", "");
        p.signOut();

        MainFrame2 f = p.again().start();
        AppFrame n = open(f);
        // After a new start the saved routes are listed by name in order, below the prompt entry.
        assertEquals("[Open Saved Map Route, Empty, Loop]", items(n.savedRoutes));
        load(n, "Empty");
        assertEquals("", points(n), "a route saved without points has none");
        load(n, "Loop");
        assertEquals(drawn, points(n), "a second route loads after the first");
        assertEquals(39.7392, centre(n).latitude, 1e-4);
        assertEquals("Denver, CO", read(n.addressField::getText));
        assertEquals("12", read(n.zoomCombo::getSelectedItem));
        assertEquals("Aerial", read(n.mapTypeCombo::getSelectedItem));
        assertEquals("sat", field(n.routeMap, "mapType"));
        assertTrue(read(n.distanceLabel::getText).endsWith(" Kilometers"), read(n.distanceLabel::getText));
        // A route saved again after loading keeps its folder and cannot move, so the combo is
        // disabled.
        assertEquals("Training (fixed)", save(n, "Loop", "Around the lake twice"), "a loaded route stays in its folder");
        String stored = ManagersTest.stored(f, "routes", false);
        // Saving under an existing name replaces the entry. The name must appear exactly once, now
        // with the new description.
        assertTrue(stored.contains("<n>Loop</><d>Around the lake twice</>") && stored.indexOf("<n>Loop</>") == stored.lastIndexOf("<n>Loop</>"), stored);
    }

    @Test
    void reloadMapFetchesTheTilesAgain()
    {
        AppFrame m = open(Program.paidAccount().start());
        // The centre tile is watched until its image loads at 1024 pixels wide.
        MapTile tile = ((MapTile[][]) field(m.routeMap, "tiles"))[4][4];
        await(() -> read(() -> tile.image != null && tile.image.getWidth(null) == 1024), "the centre tile loads");
        onEdt(() -> {
            m.reloadButton.doClick();
            // Checked inside the same event-thread task as the click, so the image is still
            // cleared before any reload can finish.
            assertNull(tile.image);
        });
        await(() -> read(() -> tile.image != null && tile.image.getWidth(null) == 1024), "the centre tile loads again");
        MediaTracker tracker = (MediaTracker) field(m.routeMap, "tracker");
        assertEquals(0, (int) read(() -> {
            Method free = RouteMapPanel.class.getDeclaredMethod("freeTileMemory", boolean.class);
            free.setAccessible(true);
            free.invoke(m.routeMap, true);
            // statusID with false returns 0 once the tracker holds no image under that id, which
            // is what freeing the tiles must leave.
            return tracker.statusID(4 * 9 + 4, false);
        }), "freeing the tiles' memory lets the loader forget their images");
    }

    @Test
    void theCourseManagerRenamesAndDeletesRoutesAndAddsFoldersUnderItsLock()
    {
        Program group = ManagersTest.groupAccount();
        MainFrame2 f = ManagersTest.signIn(group, "Ann Lee");
        AppFrame m = open(f);
        mouse(m, MouseEvent.MOUSE_CLICKED, 0, 0);
        save(m, "Loop", "");
        save(m, "Hill", "");
        assertEquals("[Open Saved Map Route, Hill, Loop]", items(m.savedRoutes));
        ManagerDialog c = ManagersTest.open(f, "Tools", "Course and Route Manager...", "Course and Route Manager");
        // While the manager is open the account's lock record no longer shows 0 for routes.
        assertFalse(group.stored("Ann Lee", "databaselock").contains("<routes>0</>"), "the manager holds the routes' lock");
        // The tree reads as name/depth: the folder at depth 1 and its routes at depth 2.
        assertEquals("Training/1,Loop/2,Hill/2", read(() -> ManagersTest.tree(c)));
        ManagersTest.pick(c, "Loop");
        ManagersTest.fill(c, "Lake Loop");
        click(c.saveButton);
        ManagersTest.delete(c, "Hill");
        // With nothing selected, the added folder lands at depth 1, beside Training, as the next
        // assertion expects.
        onEdt(() -> c.tree.clearSelection());
        ManagersTest.add(c, true, "Races");
        assertEquals("Races/1,Training/1,Lake Loop/2", read(() -> ManagersTest.tree(c)));
        ManagersTest.close(c);
        assertTrue(group.stored("Ann Lee", "databaselock").contains("<routes>0</>"), "closing releases the lock");
        // The Maps tab's list follows the manager's rename without a reload. Await allows for that
        // update being delivered later.
        await(() -> items(m.savedRoutes).equals("[Open Saved Map Route, Lake Loop]"), "the Maps tab lists the renamed route");
        String stored = ManagersTest.stored(f, "routes", false);
        assertTrue(stored.contains("<n>Races</>") && stored.contains("<n>Lake Loop</>") && !stored.contains("Hill"), stored);
    }
}
