package unnamed;

/**
 * A course of the input wizard: its name and its length (in the course's own units).
 */
public final class ProgramRecord {
    public String name = "";
    public String distance = "";
}
