package unnamed;

/**
 * The exercises and muscle groups editor, a modal dialog over dataHub.exerciseTable (Edit menu,
 * cardio form, home page). Roots "1" Cardio and "2" Weight Training (parent "0"); muscle groups
 * are folders under "2"; exercises (ExerciseXml) sit under Cardio or a muscle group.
 * initialSelection names the exercise or group to select first.
 */
public final class ExerciseEditor extends ManagerDialog
{
    String initialSelection;

    public ExerciseEditor(MainFrame2 frame, String title, DataManager dataHub, String initialSelection)
    {
        super(frame, title, dataHub, dataHub.exerciseTable,
                new String[] { "Name:", "Type:", "Description:" }, 2, true, true);
        this.initialSelection = initialSelection;
        folderButton.setText("New Muscle Group");
        wire(new SettingsClearListener(this), new SettingsCancelListener(this), new SettingsEditListener(this),
                new SettingsFindListener(this), new SettingsWindowCloseListener(this), new SettingsWindowFocusListener(this));
        editButton.addActionListener(new SettingsEnableListener(this));
        doneButton.addActionListener(new SettingsDisableListener(this));
        addRoot("1", "Cardio");
        addRoot("2", "Weight Training");
        start(initialSelection.length() > 0 ? dataHub.exerciseTable.findGroupByName(initialSelection) : null);
    }

    private void addRoot(String id, String name)
    {
        if (!table.hasRecord(id))
        {
            ExerciseXml root = new ExerciseXml();
            root.code = id;
            root.name = name;
            root.prefix = "0";
            table.putRecord(id, root);
        }
    }

    final boolean canHold(Object record)
    {
        return isFolder(record) || parentOf(record).equals("0");
    }

    /** Muscle groups go under Weight Training only; exercises need a root or a muscle group. */
    final boolean canAdd(Object parent, boolean folder)
    {
        return parent != null && (!folder || idOf(parent).equals("2"));
    }

    final boolean canDelete(Object record)
    {
        return !parentOf(record).equals("0");
    }

    final Object newRecord()
    {
        return new ExerciseXml();
    }

    final String[] valuesOf(Object record)
    {
        ExerciseXml r = (ExerciseXml) record;
        return new String[] { r.name, r.type, r.detail };
    }

    final void store(Object record, String[] values)
    {
        ExerciseXml r = (ExerciseXml) record;
        r.name = values[0];
        r.type = values[1];
        r.detail = values[2];
    }

    final StringList photosOf(Object record)
    {
        return ((ExerciseXml) record).howto;
    }
}
