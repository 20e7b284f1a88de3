/*
 * Record of sixteen string fields that can be created empty, copied field by field, and written
 * out as a fixed sequence of short tags. toString returns only fnName.
 */
package unnamed;

public final class FoodEntry2 {
  public String fnName;
  public String nsName;
  public String ssName;
  public String wordName;
  public String dateName;
  public String posName;
  public String fgName;
  public String countName;
  public String periodName;
  public String caName;
  public String faName;
  public String sName;
  public String soName;
  public String chName;
  public String fiName;
  public String waName;

  /**
   * Every field starts as "", so a new entry serializes to sixteen tags with empty contents
   * instead of containing "null".
   */
  public FoodEntry2() {
    fnName = "";
    nsName = "";
    ssName = "";
    wordName = "";
    dateName = "";
    posName = "";
    fgName = "";
    this.countName = "";
    periodName = "";
    caName = "";
    faName = "";
    sName = "";
    soName = "";
    chName = "";
    fiName = "";
    waName = "";
  }

  /**
   * Only references are copied; because Strings are immutable, reassigning a field on the copy
   * leaves the source unchanged.
   */
  public FoodEntry2(final FoodEntry2 entry) {
    this.fnName = entry.fnName;
    this.nsName = entry.nsName;
    this.ssName = entry.ssName;
    this.wordName = entry.wordName;
    this.dateName = entry.dateName;
    this.posName = entry.posName;
    this.fgName = entry.fgName;
    this.countName = entry.countName;
    this.periodName = entry.periodName;
    this.caName = entry.caName;
    this.faName = entry.faName;
    this.sName = entry.sName;
    this.soName = entry.soName;
    this.chName = entry.chName;
    this.fiName = entry.fiName;
    this.waName = entry.waName;
  }

  /** Returns the properties of the object in XML tags format. */
  public final String toXml() {
    // The tags come in fixed field order and each closes with "</>"; they do not always match the
    // field names, for example countName is written under <c>, dateName under <d> and posName
    // under <po>.
    return "<fn>" + this.fnName + "</>" + "<ns>" + this.nsName + "</>" + "<ss>" + this.ssName + "</>" +
        "<w>" + this.wordName + "</>" + "<d>" + this.dateName + "</>" + "<po>" + this.posName + "</>" +
        "<fg>" + this.fgName + "</>" + "<c>" + this.countName + "</>" + "<p>" + this.periodName + "</>" +
        "<ca>" + this.caName + "</>" + "<fa>" + this.faName + "</>" + "<s>" + this.sName + "</>" +
        "<so>" + this.soName + "</>" + "<ch>" + this.chName + "</>" + "<fi>" + this.fiName + "</>" +
        "<wa>" + this.waName + "</>";
  }

  /** Returns the string representation of the object. */
  public final String toString() {
    // Any display that relies on toString shows fnName alone.
    return this.fnName;
  }
}
