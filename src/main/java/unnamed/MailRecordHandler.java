package unnamed;

import java.util.Enumeration;

public final class MailRecordHandler extends DataTable
{
    public MailRecordHandler(MainFrame2 store, String recordType)
    {
        this.store = store;
        tableName = recordType;
    }

    @Override
    public final void parseRecord(String recordBody)
    {
        ListItem record = (ListItem)createRecord(recordBody);
        // The key joins time, sender and subject with spaces. Messages that match on all three
        // keep only the last one parsed.
        records.put(record.time + " " + record.sender + " " + record.subject, record);
    }

    @Override
    public final Object createRecord(String recordBody)
    {
        ListItem record = new ListItem();

        record.sender = tagParser.extractText(recordBody, "<f>", "</>");
        record.subject = tagParser.extractText(recordBody, "<s>", "</>");
        // A blank or whitespace-only subject is stored as "No Subject", and the key uses that text
        // too.
        if (record.subject.trim().equals(""))
            record.subject = "No Subject";
        record.time = tagParser.extractText(recordBody, "<t>", "</>");
        record.status = tagParser.extractText(recordBody, "<r>", "</>");
        record.body = tagParser.extractText(recordBody, "<m>", "</>");

        return record;
    }

    @Override
    public final String serializeRecord(Object record)
    {
        return "<record>" + ((ListItem)record).toXml() + "</record>";
    }

    /**
     * Re-reads the mailbox under the table's lock, so mail delivered since the last load is kept
     * when endEdit saves.
     */
    public final void beginEdit()
    {
        tryLock();
        reload();
    }

    public final void endEdit()
    {
        save();
        unlock();
    }

    /** Sets every message's read flag to "Y" and writes the mailbox back. */
    public final void markAllRead()
    {
        beginEdit();
        for (Enumeration e = records.elements(); e.hasMoreElements();)
            ((ListItem)e.nextElement()).status = "Y";
        endEdit();
    }

    /** Messages older than 15 days are dropped whenever the mailbox is read from the server. */
    @Override
    public final void onLoaded()
    {
        purgeOldMessages();
    }

    public final void purgeOldMessages()
    {
        boolean deleted = false;

        // cutoff date in the form year.month.day, compared against the start of each message time
        String oldestDate = new CalendarUtil().shiftDays(CalendarUtil.now(), 15).toIsoString();
        // The cutoff is rebuilt as year.month.day so it lines up with the first ten characters of
        // each message time.
        oldestDate = tagParser.extractText(oldestDate, "<y>", "</>") + "." +
            tagParser.extractText(oldestDate, "<m>", "</>") + "." +
                tagParser.extractText(oldestDate, "<d>", "</>");

        for (Enumeration e = records.elements(); e.hasMoreElements();)
        {
            ListItem item = (ListItem)e.nextElement();

            // Times of ten characters or fewer are never purged. This is a plain string
            // comparison, so it orders dates only when fields are zero-padded.
            if (item.time.length() > 10)
                if (item.time.substring(0, 10).compareTo(oldestDate) < 0)
                {
                    deleted = true;
                    removeRecord(item.toString());
                }
        }

        // Saves only when at least one record was removed.
        if (deleted)
            save();
    }
}
