/*
 * Lays out the Maps panel: three rows of controls over a RouteMapPanel, each control wired to a
 * small listener object that calls back into this panel. refresh rebuilds the saved-route list
 * from dataHub.routeTable with OPEN_ROUTE at index 0 and reapplies the distance unit. saveRoute
 * writes the map's state into a TripRecord under a folder record, then saves and unlocks the
 * table. While refresh or saveRoute reset savedRoutes, routeLoaded is held false and restored
 * afterwards.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Maps tab (courses and routes); a panel despite its name. A place bar (country, address,
 * zoom, map type) and a route bar (saved routes, New Route, Save Route, Reload Map, unit, distance)
 * over the RouteMapPanel. Saved routes are TripRecords in dataHub.routeTable.
 */
public final class AppFrame extends JPanel {

    /**
     * Kept at index 0 of savedRoutes, so a selected index above 0 means a real route.
     */
    static final String OPEN_ROUTE = "Open Saved Map Route";
    /**
     * Address hints; updateMap ignores the field while it holds either of them.
     */
    static final String US_HINT = "Enter Address or Zip";
    static final String OTHER_HINT = "Enter City or Postal Code";

    /**
     * frame, context and ownerFrame all hold the same frame given to the constructor.
     */
    MainFrame2 frame;
    MainFrame2 context;
    MainFrame2 ownerFrame;
    DataManager dataHub;
    /**
     * routeMap and mapPanel refer to the same map panel.
     */
    RouteMapPanel routeMap;
    RouteMapPanel mapPanel;
    JComboBox countryCombo, zoomCombo, mapTypeCombo, unitCombo, savedRoutes;
    JTextField addressField;
    JComponent routeInput;
    JLabel distanceLabel;
    JButton goButton, newRouteButton, saveRouteButton, reloadButton;
    /** Handlers enabled; false while the code itself sets the combos. */
    boolean routeLoaded = false;
    boolean ready = true;
    boolean layoutPending = true;
    /**
     * The last distance text, kept so refresh can redraw the label with a newly chosen unit.
     */
    private String distance = "0.0";

    public AppFrame(MainFrame2 frame, DataManager dataHub) {
        super(new BorderLayout());
        this.frame = frame;
        this.context = frame;
        this.ownerFrame = frame;
        this.dataHub = dataHub;
        setBackground(frame.theme.panelBackground);

        countryCombo = new JComboBox(new String[] { "United States", "Australia", "Canada", "France", "Germany",
            "Ireland", "Italy", "Mexico", "New Zealand", "Spain", "United Kingdom" });
        addressField = new JTextField("Coffeyville, KS", 20);
        routeInput = addressField;
        goButton = new JButton("Go");
        Vector zooms = new Vector();
        for (int i = 1; i <= 18; i++)
            zooms.add(String.valueOf(i));
        zoomCombo = new JComboBox(zooms);
        zoomCombo.setSelectedItem("5");
        mapTypeCombo = new JComboBox(new String[] { "Map", "Hybrid", "Aerial", "Light", "Dark" });
        savedRoutes = new JComboBox();
        newRouteButton = new JButton("New Route");
        saveRouteButton = new JButton("Save Route");
        reloadButton = new JButton("Reload Map");
        unitCombo = new JComboBox(new String[] { "Miles", "Kilometers" });
        distanceLabel = new JLabel();

        JPanel placeBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        placeBar.add(new JLabel("Country:"));
        placeBar.add(countryCombo);
        placeBar.add(addressField);
        placeBar.add(goButton);
        placeBar.add(new JLabel("Zoom:"));
        placeBar.add(zoomCombo);
        JPanel routeBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        routeBar.add(savedRoutes);
        routeBar.add(newRouteButton);
        routeBar.add(saveRouteButton);
        routeBar.add(reloadButton);
        JPanel viewBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        viewBar.add(new JLabel("Map Type:"));
        viewBar.add(mapTypeCombo);
        viewBar.add(new JLabel("Units:"));
        viewBar.add(unitCombo);
        viewBar.add(distanceLabel);
        JPanel bars = new JPanel(new GridLayout(3, 1));
        placeBar.setBackground(frame.theme.panelBackground);
        routeBar.setBackground(frame.theme.panelBackground);
        viewBar.setBackground(frame.theme.panelBackground);
        bars.add(placeBar);
        bars.add(routeBar);
        bars.add(viewBar);
        add(bars, BorderLayout.NORTH);

        routeMap = new RouteMapPanel(this);
        mapPanel = routeMap;
        add(routeMap, BorderLayout.CENTER);

        // The cursor listener is added first so that it runs after the map update.
        goButton.addActionListener(new BusyCursorListener(this));
        goButton.addActionListener(new MapUpdateListener(this));
        addressField.addActionListener(new BusyCursorListener(this));
        addressField.addActionListener(new MapUpdateListener(this));
        addressField.addFocusListener(new FocusHighlightAdapter(this));
        countryCombo.addActionListener(new AddressHintListener(this));
        zoomCombo.addActionListener(new LocalitySelectListener(this));
        mapTypeCombo.addActionListener(new RegionSelectListener(this));
        unitCombo.addActionListener(new RouteRefreshListener(this));
        savedRoutes.addActionListener(new RouteLoadListener(this));
        newRouteButton.addActionListener(new NewRouteListener(this));
        saveRouteButton.addActionListener(new SaveRouteListener(this));
        reloadButton.addActionListener(new RouteClearListener(this));
        addComponentListener(new PanelVisibilityListener(this));

        // refresh runs while routeLoaded is still false, so filling the route list here is not
        // treated as a user choice; handlers are enabled afterwards.
        refresh();
        routeLoaded = true;
    }

    /** Lists the saved routes again (keeping the selection) and applies the distance unit. */
    public void refresh() {
        // The caller's setting is kept and restored, so a caller that has already turned handlers
        // off, such as saveRoute, finds them still off.
        boolean enabled = routeLoaded;
        Object selected = savedRoutes.getSelectedItem();
        routeLoaded = false;
        Vector names = dataHub.routeTable.getRecipeNames();
        names.insertElementAt(OPEN_ROUTE, 0);
        savedRoutes.setModel(new DefaultComboBoxModel(names));
        // A previous name that is no longer in the list leaves the new model on its first item,
        // OPEN_ROUTE.
        savedRoutes.setSelectedItem(selected);
        routeLoaded = enabled;
        routeMap.setDistanceUnit((String) unitCombo.getSelectedItem());
        // Redraws the label with the stored text and the unit now selected.
        setDistance(distance);
    }

    /** Shows the place in the address field (hints aside) at the selected zoom. */
    final void updateMap() {
        String address = addressField.getText().trim();
        if (address.equals(US_HINT) || address.equals(OTHER_HINT))
            return;
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        routeMap.setAddress((String) countryCombo.getSelectedItem(), address, (String) zoomCombo.getSelectedItem());
    }

    final void setDistance(String text) {
        distance = text;
        distanceLabel.setText("Distance: " + text + " " + unitCombo.getSelectedItem());
    }

    /** Centres the map in the panel; from then on clicks add route points. */
    final void initLayout() {
        routeMap.initLayout();
        routeMap.initialized = true;
    }

    final void clearTileCache(boolean resetCoordinates) {
        routeMap.clearTileCache(resetCoordinates);
    }

    /**
     * Save Route: asks folder, name and description, then stores the map's place, zoom, type,
     * unit, offsets and points as the route of that name (a new one in the chosen folder).
     */
    final void saveRoute() {
        RecipeStore table = dataHub.routeTable;
        // Index 0 is OPEN_ROUTE, so only a real selection is looked up as the route being edited.
        TripRecord loaded = savedRoutes.getSelectedIndex() > 0 ? table.findRecipe((String) savedRoutes.getSelectedItem()) : null;
        Vector folders = new Vector();
        // Folder records are those whose file is "Y"; their names fill the folder choice.
        Enumeration e = table.records.elements();
        while (e.hasMoreElements()) {
            TripRecord r = (TripRecord) e.nextElement();
            if (r.file.equals("Y"))
                folders.add(r.name);
        }
        // Training is always offered, even before such a folder exists; it is created below when
        // chosen.
        if (!folders.contains("Training"))
            folders.add("Training");
        MainFrame2.sortVector(folders);
        // The loaded route's pictureIndex holds its folder's id, used to preselect that folder.
        TripRecord folder = loaded == null ? null : (TripRecord) table.getRecord(loaded.pictureIndex);
        ProgramInsertDialog dialog = new ProgramInsertDialog(frame, folders, "Save Route", folder == null ? "" : folder.name,
                loaded == null ? "" : loaded.name, loaded == null ? "" : loaded.description);
        dialog.setVisible(true);
        // Nothing is saved when the dialog is cancelled or when the frame's isLockedForOthers
        // check on the table is true.
        if (!dialog.confirmed || frame.isLockedForOthers(table))
            return;
        String name = dialog.getName().trim();
        TripRecord route = table.findRecipe(name);
        // An existing route of that name is updated in place and keeps its folder; no match, or a
        // match that is a folder, makes a new route record.
        if (route == null || route.file.equals("Y")) {
            String folderName = (String) dialog.folderCombo.getSelectedItem();
            folder = null;
            e = table.records.elements();
            while (e.hasMoreElements()) {
                TripRecord r = (TripRecord) e.nextElement();
                if (r.file.equals("Y") && r.name.equals(folderName))
                    folder = r;
            }
            // A chosen folder with no record yet is created at the top level with pictureIndex
            // "0". It is stored before the route's id is drawn, so newId cannot hand both the same
            // id.
            if (folder == null) {
                folder = new TripRecord();
                folder.id = newId(table);
                folder.name = folderName;
                folder.pictureIndex = "0";
                folder.file = "Y";
                table.putRecord(folder.id, folder);
            }
            route = new TripRecord();
            route.id = newId(table);
            route.name = name;
            route.pictureIndex = folder.id;
            // Any empty-string child is dropped before the new route id is added.
            folder.children.remove("");
            folder.children.add(route.id);
            folder.height = "Y";
        }
        route.description = dialog.descriptionField.getText().trim();
        route.comment = (String) countryCombo.getSelectedItem();
        route.location = addressField.getText().trim();
        route.zone = (String) zoomCombo.getSelectedItem();
        route.tag = (String) mapTypeCombo.getSelectedItem();
        route.units = (String) unitCombo.getSelectedItem();
        route.xOffset = routeMap.offsetX;
        route.yOffset = routeMap.offsetY;
        // Vector.clone copies the list, so later point edits on the map do not change the stored
        // route's list; the point objects themselves are shared.
        route.routePoints = (Vector) routeMap.routePoints.clone();
        table.putRecord(route.id, route);
        // Saved before unlock so the lock is held while the table is written.
        table.save();
        table.unlock();
        // With routeLoaded off, refresh and the selection of the saved name are not handled as a
        // user choice would be.
        routeLoaded = false;
        refresh();
        savedRoutes.setSelectedItem(name);
        routeLoaded = true;
    }

    /** An id no record of the table has yet. */
    private static String newId(DataTable table) {
        // Starts from the current time in milliseconds and steps up by one until no record has
        // that id; if t and t+1 are taken, t+2 is returned.
        long next = System.currentTimeMillis();
        while (table.hasRecord(String.valueOf(next)))
            next++;
        return String.valueOf(next);
    }

    /**
     * Selects the whole text when a field gains focus; the cast limits this to JTextField sources.
     */
    static void highlightField(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    /**
     * Clears the selection when focus leaves so the highlight does not linger.
     */
    static void clearHighlight(FocusEvent e) {
        ((JTextField) e.getComponent()).select(0, 0);
    }
}
