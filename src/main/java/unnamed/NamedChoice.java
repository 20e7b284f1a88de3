/*
 * Pairs a display label with a value and a selected flag; toString returns the label, so printing
 * the choice shows the label, not the value.
 */
package unnamed;

public final class NamedChoice {
  private String label;
  public String value;
  public boolean selected;

  //-------------------------- NamedChoice -----------------------
  public NamedChoice(String label, String value, boolean selected) {
    this.label = label;
    this.value = value;
    this.selected = selected;
  }

  //--------------------------- toString ----------------------------
  @Override
  public final String toString() {
    return label;
  }
}
