/*
 * Holds a label, value, unit and note, all starting empty.
 */
package unnamed;

public final class LabelEntry {
  public String  label = "";
  public String  value = "";
  public String  unit = "";
  public String  note = "";

}
