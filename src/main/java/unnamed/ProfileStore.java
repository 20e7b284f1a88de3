/*
 * Keeps nutrition profiles as tagged text and turns each record back into a NutritionProfile.
 * createRecord reads the personal, fitness, goal and condition fields with the shared tagParser.
 * It then decodes the user-preferences block into the profile's own UserPreferences object, which
 * holds nested calendar, trend-chart, report and status sections. A separate custom-info table
 * keeps a list of group names under the key "groupList": onLoaded starts it empty, parseCustomInfo
 * reads it, getExtraXml writes it back and getGroupNames reorders it in place. The remaining
 * methods sort name lists fetched from the MainFrame2 given to the constructor.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//======================== ProfileStore ================================
public final class ProfileStore extends DataTable {

  //---------------------------------- ProfileStore --------------------------------
  public ProfileStore(final MainFrame2 mf, final String name) {
    // store and tableName are inherited DataTable fields; every group lookup below goes through
    // this store.
    store = mf;
    tableName = name;
  }

  //---------------------------------- parseRecord ---------------------------------
  @Override
  public final void parseRecord(final String xml) {

  }

  //---------------------------------- createRecord ---------------------------------
  @Override
  public final Object createRecord(final String xml) {
    // Each plain field's tag is closed by the shared "</>" marker, while notes and the nested
    // blocks use matching closing tags.
    final NutritionProfile profile = new NutritionProfile();
    profile.firstName = tagParser.getValue(xml, "<fn>", "</>");
    profile.middleInitial = tagParser.getValue(xml, "<mi>", "</>");
    profile.lastName = tagParser.getValue(xml, "<ln>", "</>");
    profile.gender = tagParser.getValue(xml, "<ge>", "</>");
    profile.heightFeet = tagParser.getValue(xml, "<hf>", "</>");
    profile.heightInches = tagParser.getValue(xml, "<hi>", "</>");
    profile.heightCm = tagParser.getValue(xml, "<hc>", "</>");
    profile.birthMonth = tagParser.getValue(xml, "<bm>", "</>");
    profile.birthDay = tagParser.getValue(xml, "<bd>", "</>");
    profile.birthYear = tagParser.getValue(xml, "<by>", "</>");
    profile.startMonth = tagParser.getValue(xml, "<sm>", "</>");
    profile.startDay = tagParser.getValue(xml, "<sd>", "</>");
    profile.startYear = tagParser.getValue(xml, "<sy>", "</>");
    // notes uses the <i>...</i> pair, the same pair that marks the list items inside <gpl> below.
    profile.notes = tagParser.getValue(xml, "<i>", "</i>");
    profile.fitnessWeight = tagParser.getValue(xml, "<fw>", "</>");
    profile.fatBodyFat = tagParser.getValue(xml, "<fbf>", "</>");
    profile.fatBmi = tagParser.getValue(xml, "<fbmi>", "</>");
    profile.fatBmr = tagParser.getValue(xml, "<fbmr>", "</>");
    profile.fatHeight = tagParser.getValue(xml, "<fh>", "</>");
    profile.fatSystolic = tagParser.getValue(xml, "<fsbp>", "</>");
    profile.fatDiastolic = tagParser.getValue(xml, "<fdbp>", "</>");
    profile.fatNumber = tagParser.getValue(xml, "<fno>", "</>");
    profile.goalWeight = tagParser.getValue(xml, "<gw>", "</>");
    profile.goalBodyFat = tagParser.getValue(xml, "<gbf>", "</>");
    profile.goalBmi = tagParser.getValue(xml, "<gbmi>", "</>");
    profile.goalHeight = tagParser.getValue(xml, "<gh>", "</>");
    profile.goalSystolic = tagParser.getValue(xml, "<gsbp>", "</>");
    profile.goalDiastolic = tagParser.getValue(xml, "<gdbp>", "</>");
    profile.goalNumber = tagParser.getValue(xml, "<gno>", "</>");
    profile.goalCalories = tagParser.getValue(xml, "<gcal>", "</>");
    profile.goalProtein = tagParser.getValue(xml, "<gpro>", "</>");
    profile.goalCarbs = tagParser.getValue(xml, "<gcar>", "</>");
    profile.goalFat = tagParser.getValue(xml, "<gfat>", "</>");
    profile.goalSugar = tagParser.getValue(xml, "<gsug>", "</>");
    profile.goalSodium = tagParser.getValue(xml, "<gsod>", "</>");
    profile.goalCholesterol = tagParser.getValue(xml, "<gcho>", "</>");
    profile.goalFiber = tagParser.getValue(xml, "<gfib>", "</>");
    profile.goalPoints = tagParser.getValue(xml, "<gpoi>", "</>");
    profile.goalWater = tagParser.getValue(xml, "<gwat>", "</>");
    profile.goalActivity = tagParser.getValue(xml, "<gpa>", "</>");
    // Two steps: first the whole <gpl>...</gpl> block is cut out, then each <i>...</i> item inside
    // it becomes one list entry.
    profile.interestList = tagParser.getList(tagParser.getValue(xml, "<gpl>", "</gpl>"), "<i>", "</i>");
    profile.jointDiabetes = tagParser.getValue(xml, "<jdb>", "</>");
    profile.cardiacDisease = tagParser.getValue(xml, "<cdb>", "</>");
    profile.mentalDisease = tagParser.getValue(xml, "<mdb>", "</>");
    profile.skinDisease = tagParser.getValue(xml, "<wdb>", "</>");
    profile.familyDisease = tagParser.getValue(xml, "<fdb>", "</>");
    profile.eyeDisease = tagParser.getValue(xml, "<edb>", "</>");
    profile.glandDisease = tagParser.getValue(xml, "<gdb>", "</>");
    profile.renalDisease = tagParser.getValue(xml, "<rdb>", "</>");
    profile.queryDisease = tagParser.getValue(xml, "<qdb>", "</>");
    profile.liverDisease = tagParser.getValue(xml, "<ldb>", "</>");
    profile.otherDisease = tagParser.getValue(xml, "<odb>", "</>");

    // From here until the remarks line, values come from this user-preferences block and are
    // parsed with the preferences object's own codec rather than tagParser.
    final String customXml = tagParser.getValue(xml, "<uprefs>", "</uprefs>");
    // u is the UserPreferences the new profile already holds; it is filled in place rather than
    // replaced, so it must exist once NutritionProfile is constructed.
    final UserPreferences u = profile.userPreferences;
    u.bloodPressureFlag = u.codec.getValue(customXml, "<bp>", "</>");
    u.bloodGlucoseFlag = u.codec.getValue(customXml, "<bg>", "</>");
    u.bodyFatFlag = u.codec.getValue(customXml, "<bf>", "</>");
    u.heartPulseFlag = u.codec.getValue(customXml, "<hp>", "</>");
    u.urineProteinFlag = u.codec.getValue(customXml, "<up>", "</>");
    u.unitName = u.codec.getValue(customXml, "<un>", "</>");
    u.password = u.codec.getValue(customXml, "<pw>", "</>");
    u.online = u.codec.getValue(customXml, "<ol>", "</>");
    u.smokingFlag = u.codec.getValue(customXml, "<hs>", "</>");
    u.heartDiseaseFlag = u.codec.getValue(customXml, "<hh>", "</>");
    u.usesMetric = u.codec.getValue(customXml, "<um>", "</>");
    u.usesGlucose = u.codec.getValue(customXml, "<ug>", "</>");
    u.dietType = u.codec.getValue(customXml, "<dt>", "</>");
    u.totalCaloriesLabel = u.codec.getValue(customXml, "<hnuf>", "</>");
    // The three heading labels fall back to fixed text when their tag yields an empty string, so
    // these headings are never left blank.
    if (u.totalCaloriesLabel.equals("")) {
      u.totalCaloriesLabel = "Total Calories";
    }
    u.weightLabel = u.codec.getValue(customXml, "<hmef>", "</>");
    if (u.weightLabel.equals("")) {
      u.weightLabel = "Weight";
    }
    u.pulseLabel = u.codec.getValue(customXml, "<hmdf>", "</>");
    if (u.pulseLabel.equals("")) {
      u.pulseLabel = "Pulse Rate";
    }
    // maxCalories is read through getNumber instead of getValue.
    u.maxCalories = u.codec.getNumber(customXml, "<mci>", "</>");
    u.jumpCount = u.codec.getValue(customXml, "<jt>", "</>");
    u.centerText = u.codec.getValue(customXml, "<ct>", "</>");
    u.centerBadge = u.codec.getValue(customXml, "<cb>", "</>");
    // The color text is converted by parseColor before it is stored.
    u.backgroundColor = u.parseColor(u.codec.getValue(customXml, "<bc>", "</>"));
    // Each list block is cut out first and then split into items; these items open with <i> but
    // close with the shared "</>", unlike the <i>...</i> items of the interest list.
    u.mealTimeCodes = u.codec.getList(u.codec.getValue(customXml, "<mtco>", "</mtco>"), "<i>", "</>");
    u.mealTimeWords = u.codec.getList(u.codec.getValue(customXml, "<mtcw>", "</mtcw>"), "<i>", "</>");

    u.weightTimeCodes = u.codec.getList(u.codec.getValue(customXml, "<wtco>", "</wtco>"), "<i>", "</>");
    u.weightTimeWords = u.codec.getList(u.codec.getValue(customXml, "<wtcw>", "</wtcw>"), "<i>", "</>");

    // Log types use <t> items and open tabs use <ot> items, both closed by "</>".
    u.logTypes = u.codec.getList(u.codec.getValue(customXml, "<lot>", "</lot>"), "<t>", "</>");
    // The tab names are copied into a new Vector<String>, so the stored list is a separate object
    // from the one getList returned.
    u.openTabs = new Vector<String>(u.codec.getList(u.codec.getValue(customXml, "<otl>", "</otl>"), "<ot>", "</>"));
    u.viewMode = u.codec.getValue(customXml, "<vm>", "</>");
    // An empty view mode becomes "0".
    if (u.viewMode.equals("")) {
      u.viewMode = "0";
    }

    final String calXml = u.codec.getValue(customXml, "<cal>", "</cal>");
    // chart, report and status settings are only read when calendar settings are present
    if (!calXml.equals("")) {
      // ca, like the other section objects below, already belongs to the preferences and is
      // updated field by field; the start date comes from <ca> and the category from <sy>.
      final CalorieLog ca = u.calorieLog;
      final TagParser calParser = new TagParser();
      ca.startDate = calParser.getValue(calXml, "<ca>", "</>");
      ca.defaultRange = calParser.getValue(calXml, "<df>", "</>");
      ca.category = calParser.getValue(calXml, "<sy>", "</>");

      // The challenge block is a sibling of <cal> inside the preferences, not nested in it; each
      // <i>...</i> item inside it is one chart.
      final String chaXml = u.codec.getValue(customXml, "<cha>", "</cha>");
      final ChallengeList c = u.challengeList;
      final TagParser chaParser = new TagParser();
      final Vector chartsXml = chaParser.getList(chaXml, "<i>", "</i>");
      // Any trends held before are replaced by a new list sized to the number of chart items
      // found.
      c.trends = new Vector(chartsXml.size());
      final Enumeration num = chartsXml.elements();
      while (num.hasMoreElements()) {
        final String chart = (String) num.nextElement();
        final TrendChart ch = new TrendChart();
        // Tags follow TrendChart.serialize: <dr> is the title, <ct> the type and <df> the default
        // range. The booleans written there as "Y" or "" come back as raw text in fillColor,
        // lineStyle and footer.
        ch.title = chaParser.getValue(chart, "<dr>", "</>");
        ch.type = chaParser.getValue(chart, "<ct>", "</>");
        ch.category = chaParser.getValue(chart, "<ca>", "</>");
        ch.defaultRange = chaParser.getValue(chart, "<df>", "</>");
        ch.metric = chaParser.getValue(chart, "<ma>", "</>");
        ch.fillColor = chaParser.getValue(chart, "<hg>", "</>");
        ch.lineStyle = chaParser.getValue(chart, "<hl>", "</>");
        ch.footer = chaParser.getValue(chart, "<fo>", "</>");
        // Dates sit inside full <sd>...</sd> and <ed>...</ed> pairs because TrendChart.serialize
        // writes CalendarDate.toXml there; the challenge list's calendar turns them back into
        // dates.
        ch.startData = c.calendar.parseDate(chaParser.getValue(chart, "<sd>", "</sd>"));
        ch.endData = c.calendar.parseDate(chaParser.getValue(chart, "<ed>", "</ed>"));
        // The filter is read with the same six tags CategoryFilter.serialize writes, and the
        // parsed values replace the constructor defaults.
        final String catXml = chaParser.getValue(chart, "<cfd>", "</cfd>");
        final CategoryFilter cf = new CategoryFilter();
        cf.category = chaParser.getValue(catXml, "<ct>", "</>");
        cf.description = chaParser.getValue(catXml, "<dc>", "</>");
        cf.division = chaParser.getValue(catXml, "<di>", "</>");
        cf.credit = chaParser.getValue(catXml, "<cr>", "</>");
        cf.weight = chaParser.getValue(catXml, "<wt>", "</>");
        cf.company = chaParser.getValue(catXml, "<co>", "</>");
        ch.filter = cf;
        c.trends.add(ch);
      }
      // With no stored charts, one default chart is added: a "Last 30 Days" bar chart of Nutrition
      // "Total Calories" that ends today and starts 30 days earlier. This leaves the list
      // non-empty after this block.
      if (c.trends.size() == 0) {
        final CalendarDate end = CalendarUtil.today();
        final CalendarDate start = c.calendar.minusDays(end, 30);
        // The three false flags leave fillColor, lineStyle and footer empty, and the fresh
        // CategoryFilter keeps its "All" and empty defaults.
        final TrendChart ch = new TrendChart("Last 30 Days", "Bar", "Nutrition", "Total Calories",
                                               "3", false, false, start, end, false, new CategoryFilter());
        c.trends.add(ch);
      }

      // Report tags differ from chart tags: here <dr> is the default range and <pt> the type,
      // while a chart uses <dr> for its title.
      final String repXml = u.codec.getValue(customXml, "<rep>", "</rep>");
      final ReportSection r = u.reportSection;
      final TagParser repParser = new TagParser();
      r.category = repParser.getValue(repXml, "<ca>", "</>");
      r.type = repParser.getValue(repXml, "<pt>", "</>");
      r.defaultRange = repParser.getValue(repXml, "<dr>", "</>");
      r.footer = repParser.getValue(repXml, "<fo>", "</>");
      r.startData = r.calendar.parseDate(repParser.getValue(repXml, "<sd>", "</sd>"));
      r.endData = r.calendar.parseDate(repParser.getValue(repXml, "<ed>", "</ed>"));
      // Reads the same six filter tags as for charts, from the report's own <cfd> block.
      final String catXml = repParser.getValue(repXml, "<cfd>", "</cfd>");
      final CategoryFilter cf = new CategoryFilter();
      cf.category = repParser.getValue(catXml, "<ct>", "</>");
      cf.description = repParser.getValue(catXml, "<dc>", "</>");
      cf.division = repParser.getValue(catXml, "<di>", "</>");
      cf.credit = repParser.getValue(catXml, "<cr>", "</>");
      cf.weight = repParser.getValue(catXml, "<wt>", "</>");
      cf.company = repParser.getValue(catXml, "<co>", "</>");
      r.categoryFilter = cf;

      // Status settings follow the report layout, with <wk> adding a water amount; catXml2 and cf2
      // need new names because catXml and cf are already declared in this block.
      final String statXml = u.codec.getValue(customXml, "<sta>", "</sta>");
      final StatusSection s = u.statusSection;
      final TagParser statParser = new TagParser();
      s.category = statParser.getValue(statXml, "<ca>", "</>");
      s.waterAmount = statParser.getValue(statXml, "<wk>", "</>");
      s.defaultRange = statParser.getValue(statXml, "<dr>", "</>");
      s.footer = statParser.getValue(statXml, "<fo>", "</>");
      s.startData = s.calendar.parseDate(statParser.getValue(statXml, "<sd>", "</sd>"));
      s.endData = s.calendar.parseDate(statParser.getValue(statXml, "<ed>", "</ed>"));
      final String catXml2 = statParser.getValue(statXml, "<cfd>", "</cfd>");
      final CategoryFilter cf2 = new CategoryFilter();
      cf2.category = statParser.getValue(catXml2, "<ct>", "</>");
      cf2.description = statParser.getValue(catXml2, "<dc>", "</>");
      cf2.division = statParser.getValue(catXml2, "<di>", "</>");
      cf2.credit = statParser.getValue(catXml2, "<cr>", "</>");
      cf2.weight = statParser.getValue(catXml2, "<wt>", "</>");
      cf2.company = statParser.getValue(catXml2, "<co>", "</>");
      s.categoryFilter = cf2;
    }

    // remarks come from the outer record's <n> tag, not from the preferences block.
    profile.remarks = tagParser.getValue(xml, "<n>", "</>");
    return profile;
  }

  //------------------------------- serializeRecord --------------------------
  @Override
  public final String serializeRecord(final Object o) {
    // The profile writes its own text; this only wraps it in a record element.
    return "<record>" + ((NutritionProfile) o).toXml() + "</record>";
  }

  //------------------------- onLoaded ---------------------
  @Override
  public final void onLoaded() {
    // The custom-info table is replaced, so any group list held before is dropped and groupList
    // starts empty.
    final Vector groups = new Vector();
    customInfo = new Hashtable();
    customInfo.put("groupList", groups);
  }

  //------------------------- parseCustomInfo ---------------------
  @Override
  public final Hashtable parseCustomInfo(final String xml) {
    // Builds and returns a new table without touching customInfo; the group list is the <i>...</i>
    // items inside the <g>...</g> block.
    final Hashtable h = new Hashtable();
    final String groupXml = tagParser.getValue(xml, "<g>", "</g>");
    h.put("groupList", tagParser.getList(groupXml, "<i>", "</i>"));
    return h;
  }

  //------------------------------- getExtraXml --------------------------
  @Override
  public final String getExtraXml() {
    // Writes the group list in the same <g> block of <i>...</i> items that parseCustomInfo reads,
    // inside a custominfo record; customInfo must already hold groupList, as it does after
    // onLoaded.
    String s = "<record><custominfo>";
    s += "<g>";
    s += tagParser.joinList((Vector) customInfo.get("groupList"), "<i>", "</i>");
    s += "</g>";
    s += "</custominfo></record>";
    return s;
  }


  //------------------------- fullName ---------------------
  public static String fullName(final NutritionProfile p) {
    // firstName is used as is; the middle initial and last name are added after a space only when
    // they are not blank after trimming. Example: "Ann", "  ", "Lee" gives "Ann Lee"; with middle
    // "Q" it gives "Ann Q Lee".
    String name = p.firstName;
    if (!p.middleInitial.trim().equals("")) {
      name += " " + p.middleInitial;
    }
    if (!p.lastName.trim().equals("")) {
      name += " " + p.lastName;
    }
    return name;
  }

  //--------------------- getGroupNames ------------------
  public final Vector getGroupNames() {
    // When customInfo exists, result is the stored groupList itself, not a copy, so the removals,
    // sort and inserts below change the stored list too. Removing the two fixed names first keeps
    // repeated calls from adding them twice. Example: stored ["B", "My Group", "A"] hands ["B",
    // "A"] to store.sortVector, then "All Groups" and "My Group" go to positions 0 and 1.
    Vector result = new Vector();
    if (customInfo != null) {
      result = (Vector) customInfo.get("groupList");
    }
    result.remove("All Groups");
    result.remove("My Group");
    store.sortVector(result);
    result.add(0, "All Groups");
    result.add(1, "My Group");
    return result;
  }

  //--------------------- loadGroups ------------------
  public final Vector loadGroups(final String categoryName, final String description,
                                 final boolean onlyInactive) {
    // Passes both filters to the store with false as the third argument, then sorts the names it
    // gets back.
    final Vector result = store.getProfileNames(categoryName, description, false, onlyInactive);
    store.sortVector(result);
    return result;
  }

  //-------------------------------- getGroupChoices ------------------------------
  public final Vector getGroupChoices(final boolean onlyGroups) {
    // Asks the store for names under "All Groups" with no description and true as the third
    // argument, then sorts them.
    final Vector answer = store.getProfileNames("All Groups", "", true, false);
    store.sortVector(answer);
    if (onlyGroups) {
      // With onlyGroups set, an empty entry goes at index 0, ahead of the sorted names.
      answer.add(0, "");
    }
    return answer;
  }

}
