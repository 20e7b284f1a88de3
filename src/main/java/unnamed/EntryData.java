package unnamed;

/** The values of the cardio input wizard, handed between the wizard and the entry form. */
public final class EntryData {
    public String distance = "";
    public String timeHours = "";
    public String timeMinutes = "";
    public String timeSeconds = "";
    public String paceHours = "";
    public String paceMinutes = "";
    public String paceSeconds = "";
    public String speed = "";
    public String course = "";
    public String limit = "";
    public String courseDistance = "";
    public String courseTimeHours = "";
    public String courseTimeMinutes = "";
    public String courseTimeSeconds = "";
    public String coursePaceHours = "";
    public String coursePaceMinutes = "";
    public String coursePaceSeconds = "";
}
