package unnamed;

/**
 * The course and route manager, a modal dialog over dataHub.routeTable (Tools menu, cardio form):
 * folders and routes (TripRecord: name, description, distance unit, photos). The Maps tab draws
 * and saves the routes' points; closing saves the table and releases its lock.
 */
public final class CourseManager extends ManagerDialog
{
    public CourseManager(MainFrame2 frame, String title, DataManager dataHub)
    {
        super(frame, title, dataHub, dataHub.routeTable,
                new String[] { "Name:", "Units:", "Description:" }, 2, true, false);
        wire(new ManagerClearListener(this), new ManagerCancelListener(this), new ManagerEditListener(this),
                new ManagerFindListener(this), new ManagerWindowCloseListener(this), new ManagerFocusListener(this));
        start(null);
    }

    final Object newRecord()
    {
        return new TripRecord();
    }

    final String[] valuesOf(Object record)
    {
        TripRecord r = (TripRecord) record;
        return new String[] { r.name, r.units, r.description };
    }

    final void store(Object record, String[] values)
    {
        TripRecord r = (TripRecord) record;
        r.name = values[0];
        r.units = values[1];
        r.description = values[2];
    }

    final StringList photosOf(Object record)
    {
        return ((TripRecord) record).photos;
    }
}
