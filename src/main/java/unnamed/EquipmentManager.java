package unnamed;

/**
 * The training equipment manager, a modal dialog over dataHub.equipmentTable (Tools menu, workout
 * editor): folders and equipment (WorkoutXml) with notes and photos. Folders stay out of the
 * workout forms' equipment lists.
 */
public final class EquipmentManager extends ManagerDialog
{
    public EquipmentManager(MainFrame2 frame, String title, DataManager dataHub)
    {
        super(frame, title, dataHub, dataHub.equipmentTable,
                new String[] { "Name:", "Summary:", "Details:", "Other Names:", "Notes:" }, 4, true, true);
        wire(new ProfileClearListener(this), new ProfileCancelListener(this), new ProfileEditListener(this),
                new ProfileFindListener(this), new ProfileWindowCloseListener(this), new ProfileWindowFocusListener(this));
        editButton.addActionListener(new ProfileEnableListener(this));
        doneButton.addActionListener(new ProfileDisableListener(this));
        start(null);
    }

    final Object newRecord()
    {
        return new WorkoutXml();
    }

    final String[] valuesOf(Object record)
    {
        WorkoutXml r = (WorkoutXml) record;
        return new String[] { r.name, r.exampleSummary, r.exampleDetail, r.synonyms, r.tle };
    }

    final void store(Object record, String[] values)
    {
        WorkoutXml r = (WorkoutXml) record;
        r.name = values[0];
        r.exampleSummary = values[1];
        r.exampleDetail = values[2];
        r.synonyms = values[3];
        r.tle = values[4];
    }

    final StringList photosOf(Object record)
    {
        return ((WorkoutXml) record).howto;
    }
}
