/*
 * Converts project records between tagged text and ProjectRecord objects for the data table, and
 * stores each one under its project name.
 */
package unnamed;

public final class ProjectRecordHandler extends DataTable
{
    public ProjectRecordHandler(MainFrame2 store, String recordType)
    {
        this.store = store;
        this.tableName = recordType;
    }

    @Override
    public final void parseRecord(String recordBody)
    {
        ProjectRecord record = (ProjectRecord)createRecord(recordBody);
        // Because records are keyed by name, a later record with the same project name replaces
        // the earlier one.
        records.put(record.projectName, record);
    }

    @Override
    public final Object createRecord(String recordBody)
    {
        ProjectRecord project = new ProjectRecord();

        project.projectName = tagParser.extractText(recordBody, "<pn>", "</>");
        // Every mtb block is collected, and the new record's entryTemplate is passed to the parser
        // with the tag pair.
        project.mtbEntries = tagParser.extractTagList(recordBody, "<mtb>", "</mtb>",
            project.entryTemplate);

        return project;
    }

    @Override
    public final String serializeRecord(Object record)
    {
        return "<record>" + ((ProjectRecord)record).toRecordBody() + "</record>";
    }
}
