/*
 * Holds a user's profile and writes it all as one tagged text. The profile covers name, height,
 * birth and start dates, fitness and goal measurements, daily nutrition goals, interests,
 * condition flags and a UserPreferences object. toXml first builds the interest list, then
 * concatenates the scalar fields, the interests inside <gpl>, the nested preferences inside
 * <uprefs>, and finally remarks under "<n>". The constructor creates interestList and
 * userPreferences, which toXml dereferences without a null check.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class NutritionProfile {
    public String firstName = "";
    public String middleInitial = "";
    public String lastName = "";
    public String gender = "";
    public String heightFeet = "";
    public String heightInches = "";
    public String heightCm = "";
    public String birthMonth = "";
    public String birthDay = "";
    public String birthYear = "";
    public String startMonth = "";
    public String startDay = "";
    public String startYear = "";
    public String notes = "";
    public String fitnessWeight = "";
    public String fatBodyFat = "";
    public String fatBmi = "";
    public String fatBmr = "";
    public String fatHeight = "";
    public String fatSystolic = "";
    public String fatDiastolic = "";
    public String fatNumber = "";
    public String goalWeight = "";
    public String goalBodyFat = "";
    public String goalBmi = "";
    public String goalHeight = "";
    public String goalSystolic = "";
    public String goalDiastolic = "";
    public String goalNumber = "";
    /**
     * The goal nutrient defaults are two-decimal strings that toXml writes verbatim.
     */
    public String goalCalories = "2000.00";
    public String goalProtein = "56.00";
    public String goalCarbs = "300.00";
    public String goalFat = "65.00";
    public String goalSugar = "40.00";
    public String goalSodium = "2400.00";
    public String goalCholesterol = "300.00";
    public String goalFiber = "25.00";
    public String goalPoints = "0.00";
    public String goalWater = "8.00";
    public String goalActivity = "";
    /**
     * toXml casts every element to String, so only Strings may be added.
     */
    public Vector interestList = null;
    public String jointDiabetes = "";
    /**
     * cardiacDisease, mentalDisease, skinDisease and eyeDisease start as "Y", while the other
     * condition flags start empty.
     */
    public String cardiacDisease = "Y";
    public String mentalDisease = "Y";
    public String skinDisease = "Y";
    public String familyDisease = "";
    public String eyeDisease = "Y";
    public String glandDisease = "";
    public String renalDisease = "";
    public String queryDisease = "";
    public String liverDisease = "";
    public String otherDisease = "";
    public UserPreferences userPreferences = null;
    public String remarks = "";

    public NutritionProfile() {
        this.userPreferences = new UserPreferences();
        this.interestList = new Vector(1);
    }

    public final String toXml() {
        Vector interests = this.interestList;
        String closeItem = "</i>";
        String openItem = "<i>";
        String items = openItem;
        Enumeration enumeration;
        // The first element is handled outside the loop so that each item gets exactly one "<i>"
        // and one "</i>". With an empty list the result is still "<i></i>", and ["Running",
        // "Yoga"] gives "<i>Running</i><i>Yoga</i>".
        if ((enumeration = interests.elements()).hasMoreElements()) {
            items = items + (String) enumeration.nextElement();
        }
        String itemList = items + closeItem;
        while (enumeration.hasMoreElements()) {
            String opened = itemList + openItem;
            String item = opened + (String) enumeration.nextElement();
            itemList = item + closeItem;
        }
        // notes is wrapped in the same "<i>" and "</i>" pair as the interest items, but it sits at
        // the top level, while the items are enclosed in <gpl>…</gpl>.
        String xml = "<fn>" + this.firstName + "</>" + "<mi>" + this.middleInitial + "</>" + "<ln>" + this.lastName + "</>" + "<ge>" + this.gender + "</>" + "<hf>" + this.heightFeet + "</>" + "<hi>" + this.heightInches + "</>" + "<hc>" + this.heightCm + "</>" + "<bm>" + this.birthMonth + "</>" + "<bd>" + this.birthDay + "</>" + "<by>" + this.birthYear + "</>" + "<sm>" + this.startMonth + "</>" + "<sd>" + this.startDay + "</>" + "<sy>" + this.startYear + "</>" + "<i>" + this.notes + "</i>" + "<fw>" + this.fitnessWeight + "</>" + "<fbf>" + this.fatBodyFat + "</>" + "<fbmi>" + this.fatBmi + "</>" + "<fbmr>" + this.fatBmr + "</>" + "<fh>" + this.fatHeight + "</>" + "<fsbp>" + this.fatSystolic + "</>" + "<fdbp>" + this.fatDiastolic + "</>" + "<fno>" + this.fatNumber + "</>" + "<gw>" + this.goalWeight + "</>" + "<gbf>" + this.goalBodyFat + "</>" + "<gbmi>" + this.goalBmi + "</>" + "<gh>" + this.goalHeight + "</>" + "<gsbp>" + this.goalSystolic + "</>" + "<gdbp>" + this.goalDiastolic + "</>" + "<gno>" + this.goalNumber + "</>" + "<gcal>" + this.goalCalories + "</>" + "<gpro>" + this.goalProtein + "</>" + "<gcar>" + this.goalCarbs + "</>" + "<gfat>" + this.goalFat + "</>" + "<gsug>" + this.goalSugar + "</>" + "<gsod>" + this.goalSodium + "</>" + "<gcho>" + this.goalCholesterol + "</>" + "<gfib>" + this.goalFiber + "</>" + "<gpoi>" + this.goalPoints + "</>" + "<gwat>" + this.goalWater + "</>" + "<gpa>" + this.goalActivity + "</>" + "<gpl>" + itemList + "</gpl>" + "<jdb>" + this.jointDiabetes + "</>" + "<cdb>" + this.cardiacDisease + "</>" + "<mdb>" + this.mentalDisease + "</>" + "<wdb>" + this.skinDisease + "</>" + "<fdb>" + this.familyDisease + "</>" + "<edb>" + this.eyeDisease + "</>" + "<gdb>" + this.glandDisease + "</>" + "<rdb>" + this.renalDisease + "</>" + "<qdb>" + this.queryDisease + "</>" + "<ldb>" + this.liverDisease + "</>" + "<odb>" + this.otherDisease + "</>";
        // The nested preferences text reuses short codes such as "<hs>" and "<i>" that also appear
        // at the top level, which is why it is bracketed by <uprefs>…</uprefs>.
        xml = xml + "<uprefs>" + this.userPreferences.toXml() + "</uprefs>";
        // remarks is written last, after the preferences block.
        xml = xml + "<n>" + this.remarks + "</>";
        return xml;
    }
}
