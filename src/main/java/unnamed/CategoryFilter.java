/*
 * Holds six text criteria that narrow chart, report and status data, and writes them as one tagged
 * string that ProfileStore.createRecord reads back tag for tag. Four fields start as "All", while
 * description and division start empty.
 */
package unnamed;

public final class CategoryFilter {
  public String  category = "All";
  public String  description = "";
  public String  division = "";
  public String  credit = "All";
  public String  weight = "All";
  public String  company = "All";

  //--------------------------------- CategoryFilter ----------------------------------
  public CategoryFilter(final CategoryFilter c) {
    category = c.category;
    description = c.description;
    division = c.division;
    credit = c.credit;
    weight = c.weight;
    company = c.company;
  }

  //--------------------------------- CategoryFilter ----------------------------------
  public CategoryFilter() {
  }

  //-------------------------------------- serialize ---------------------------
  public final String serialize() {
    return  "<ct>" + category + "</>" +
            "<dc>" + description + "</>" +
            "<di>" + division + "</>" +
            "<cr>" + credit + "</>" +
            "<wt>" + weight + "</>" +
            "<co>" + company + "</>";
  }

}
