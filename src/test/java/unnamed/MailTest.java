/*
 * Tests 2-way messaging in a group account that holds an administrator, Ann Lee, and a member who
 * is not one, Bob Ray. group builds the account on a first start by adding Bob's profile and any
 * given mailboxes, signs out, then sets the account's maxclients on the server; signIn starts it
 * again and picks a name from the profile list. Mail is stored as strings of f, s, t, r and m
 * tags, built here by mail, and each test reads the stored mailboxes back with p.stored. answer
 * reads a prompt, presses its button and waits for it to close, so the steps follow one another.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.all;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.text;

import java.awt.Font;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

/** 2-way messaging in a group account: sending, the unread prompt and the inbox, its buttons, the 15-day purge. */
class MailTest extends ProgramTest
{
    private static final CalendarUtil DAYS = new CalendarUtil();

    /** A mail record as the program stores it, sent by Ann this many days ago at this time. */
    private static String mail(String subject, int daysAgo, String clock, String read, String body)
    {
        // t holds the formatted date, a space, the clock and a trailing space, a layout later
        // matched exactly (for example "09:00AM </><r>Y</>"); r is "N" for unread and "Y" for
        // read.
        return "<record><f>Ann Lee</><s>" + subject + "</><t>" + CalendarUtil.formatDate(DAYS.minusDays(CalendarUtil.today(), daysAgo))
                + " " + clock + " </><r>" + read + "</><m>" + body + "</></record>";
    }

    /**
     * A group account holding "Ann Lee", an administrator, and "Bob Ray", who is not one; the given
     * mailboxes are stored as they are (null leaves one empty).
     */
    private static Program group(String annMail, String bobMail)
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        // All writes happen in one event thread step on the first start: Bob's record is inserted,
        // then his profile and each non-null mailbox are written.
        onEdt(() -> {
            NutritionProfile bob = new NutritionProfile();
            bob.firstName = "Bob";
            bob.lastName = "Ray";
            bob.userPreferences.bloodPressureFlag = "Y";
            f.insertRecord("Bob Ray", "privateDataTable");
            f.writeDatabase("Bob Ray", "profile", "privateDataTable", "<record>" + bob.toXml() + "</record>");
            if (annMail != null)
                f.writeDatabase("Ann Lee", "mail", "privateDataTable", annMail);
            if (bobMail != null)
                f.writeDatabase("Bob Ray", "mail", "privateDataTable", bobMail);
        });
        p.signOut();
        // Set between starts; signIn then expects the profile list when the account starts again.
        Program.SERVER.setCustomerField(p.id, "maxclients", "5");
        return p;
    }

    /** The next start of the account, signed in as this profile from the group's profile list. */
    private static Program signIn(Program account, String name)
    {
        // launch is used here, and the list is awaited before submit; the method returns once
        // profileSelected is set.
        Program p = account.again().launch();
        await(() -> p.frame != null && !all(p.frame, ProfileListView.class).isEmpty(), "the profile list");
        ProfileListView list = all(p.frame, ProfileListView.class).get(0);
        onEdt(() -> {
            list.nameField.setText(name);
            list.submit();
        });
        await(() -> p.frame.profileSelected, name + " is signed in");
        return p;
    }

    private static MailDialog messaging()
    {
        return (MailDialog) awaitWindow("2-Way Messaging");
    }

    /** Closes the dialog the way its close box does. */
    private static void close(Window w)
    {
        // Disposed directly on the event thread, with no button pressed.
        onEdt(w::dispose);
    }

    /** Answers a message with this button and returns its text. */
    private static String answer(String title, String choice)
    {
        Window w = awaitWindow(title);
        // The text is read before the button press, and the wait that follows keeps a later prompt
        // with the same title apart from this one.
        String said = text(w);
        click(button(w, choice));
        await(() -> !w.isShowing(), title + " closes");
        return said;
    }

    private static JComboBox<?> recipients(MailDialog d)
    {
        // The recipients are the first JComboBox found in the dialog.
        return all(d, JComboBox.class).get(0);
    }

    /** Writes a message as a user does: the text, then the key release of the last key typed. */
    private static void write(MailDialog d, String to, String subject, String body)
    {
        onEdt(() -> {
            // The recipient must be one of the combo's items; the tests below expect Send to be
            // enabled afterward.
            recipients(d).setSelectedItem(to);
            d.subjectField.setText(subject);
            d.bodyArea.setText(body);
            // handed to the area's key listeners as the focused area would (the test window may lack the focus)
            for (KeyListener k : d.bodyArea.getKeyListeners())
                k.keyReleased(new KeyEvent(d.bodyArea, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_X, 'x'));
        });
    }

    private static String subjectAt(MailDialog d, int row)
    {
        // Inbox rows are ListItem objects, and the method returns the subject of one.
        return read(() -> ((ListItem) d.inboxList.getModel().getElementAt(row)).subject);
    }

    private static boolean bold(MailDialog d, int row)
    {
        // Renders the row unselected and without focus, as the list would; unread rows are
        // expected in bold.
        return read(() -> d.inboxList.getCellRenderer().getListCellRendererComponent(d.inboxList,
                d.inboxList.getModel().getElementAt(row), row, false, false).getFont().isBold());
    }

    @Test
    void aMessageGoesToAProfileAndToAGroupWithProgressAndTheRecipientFindsItAtSignIn()
    {
        Program p = group(null, null);
        Program a = signIn(p, "Ann Lee");
        MainFrame2 ann = a.frame;
        await(() -> ann.messageButton.isEnabled(), "the mail button");
        click(ann.messageButton);
        MailDialog d = messaging();
        // an administrator may write to each group and each member
        assertEquals("Group::All Groups|Group::My Group|Ann Lee|Bob Ray", read(() -> {
            String s = "";
            for (int i = 0; i < recipients(d).getItemCount(); i++)
                s += (i > 0 ? "|" : "") + recipients(d).getItemAt(i);
            return s;
        }));
        assertFalse(read(d.sendButton::isEnabled), "nothing to send yet");
        write(d, "Bob Ray", "Run", "Six at the lake");
        assertTrue(read(d.sendButton::isEnabled), "typing enables Send");
        click(button(d, "Clear"));
        assertFalse(read(d.sendButton::isEnabled), "nothing left to send");
        write(d, "Bob Ray", "Run", "Six at the lake");
        click(d.sendButton);
        assertTrue(answer("Confirmation", "OK").contains("Your message has been sent."));
        assertFalse(read(d.sendButton::isEnabled), "the fields are cleared");
        // Today's date and a space, the start of the t tag of each message sent today.
        String stamp = CalendarUtil.formatDate(CalendarUtil.today()) + " ";
        String bobs = p.stored("Bob Ray", "mail");
        assertTrue(bobs.contains("<record><f>Ann Lee</><s>Run</><t>" + stamp) && bobs.contains("<r>N</><m>Six at the lake</></record>"), bobs);
        assertTrue(p.stored("Bob Ray", "databaselock").contains("<mail>0</>"), "the reservation is released");
        // A direct message writes only to the recipient, so the sender's mailbox stays null.
        assertEquals(null, p.stored("Ann Lee", "mail"));

        // to a group: each member, the bar counting them
        write(d, "Group::All Groups", "Meeting", "Monday");
        click(d.sendButton);
        assertTrue(answer("Confirmation", "OK").contains("sent to 2 users"));
        assertEquals(2, (int) read(d.progressBar::getMaximum));
        assertFalse(read(d.progressBar::isVisible), "the bar is hidden when done");
        assertEquals("Meeting", subjectAt(d, 0), "Ann's own inbox holds the group's message");
        close(d);
        a.signOut();

        MainFrame2 bob = signIn(p, "Bob Ray").frame;
        // Bob has Run and Meeting unread; answering No keeps both marked "N".
        assertTrue(answer("New Mail", "No").contains("You have 2 unread message(s)"));
        await(() -> bob.messageButton.isEnabled(), "the mail button after the prompt");
        assertTrue(p.stored("Bob Ray", "mail").contains("<r>N</>"), "declined, the messages stay unread");
    }

    @Test
    void aFullMailboxRefusesTheMessageAndReleasesItsReservation()
    {
        // Bob's mailbox already holds 5001 empty records, which the send must refuse.
        Program p = group(null, "<record></record>".repeat(5001));
        MainFrame2 ann = signIn(p, "Ann Lee").frame;
        await(() -> ann.messageButton.isEnabled(), "the mail button");
        click(ann.messageButton);
        MailDialog d = messaging();
        write(d, "Bob Ray", "Run", "Six");
        click(d.sendButton);
        assertTrue(answer("Warning Inbox Full", "OK").contains("Bob Ray's mailbox is full. Message was not sent."));
        // One recipient, so the bar's maximum is 1; it is hidden once the send ends.
        await(() -> d.progressBar.getMaximum() == 1 && !d.progressBar.isVisible(), "the send ends");
        assertFalse(Program.opened("Confirmation"), "nothing was delivered");
        assertFalse(p.stored("Bob Ray", "mail").contains("<f>"));
        assertTrue(p.stored("Bob Ray", "databaselock").contains("<mail>0</>"));
    }

    @Test
    void theSignInPromptOpensTheInboxNewestFirstAndAReadMessageIsMarkedReadOnTheServer()
    {
        // Run (09:00AM) and Bike (01:15PM) are unread, Swim (12:30PM) is read, and all three are
        // dated today, so the prompt counts 2.
        Program p = group(null, mail("Run", 0, "09:00AM", "N", "Six") + mail("Bike", 0, "01:15PM", "N", "Hills")
                + mail("Swim", 0, "12:30PM", "Y", "Pool"));
        MainFrame2 bob = signIn(p, "Bob Ray").frame;
        Window prompt = awaitWindow("New Mail");
        assertTrue(text(prompt).contains("You have 2 unread message(s)"));
        assertFalse(read(bob.messageButton::isEnabled), "mail waits for the prompt");
        click(button(prompt, "Yes"));
        MailDialog d = messaging();
        // Newest first by clock: 01:15PM (13:15) comes before 12:30PM and 09:00AM.
        assertEquals("Bike|Swim|Run", subjectAt(d, 0) + "|" + subjectAt(d, 1) + "|" + subjectAt(d, 2));
        assertTrue(bold(d, 0) && !bold(d, 1) && bold(d, 2), "unread in bold");
        // Selecting Run shows its body and stores its r as "Y", while Bike stays "N".
        onEdt(() -> d.inboxList.setSelectedIndex(2));
        assertEquals("Six", read(d.messageArea::getText));
        assertEquals(2, (int) read(d.inboxList::getSelectedIndex), "the selection stays");
        assertFalse(bold(d, 2));
        String stored = p.stored("Bob Ray", "mail");
        assertTrue(stored.contains("<s>Run</><t>" + CalendarUtil.formatDate(CalendarUtil.today()) + " 09:00AM </><r>Y</>")
                && stored.contains("<s>Bike</>") && stored.contains("<r>N</>"), stored);
        close(d);
        // After the dialog closes, the button must be enabled and no "N" may be left in the stored
        // mailbox.
        await(() -> bob.messageButton.isEnabled() && !p.stored("Bob Ray", "mail").contains("<r>N</>"), "all read after the prompt");
    }

    @Test
    void replyMarkUnreadDeleteAndDeleteAll()
    {
        // Swim is from today and Run from yesterday, so Swim is row 0 and Run row 1.
        Program p = group(null, mail("Run", 1, "09:00AM", "Y", "Six\nat the lake") + mail("Swim", 0, "10:00AM", "Y", "Pool"));
        MainFrame2 bob = signIn(p, "Bob Ray").frame;
        await(() -> bob.messagingItem.isEnabled(), "the messaging item");
        click(menuItem(bob, "Edit", "2-Way Messaging..."));
        MailDialog d = messaging();
        assertEquals("1|Ann Lee", read(() -> recipients(d).getItemCount() + "|" + recipients(d).getItemAt(0)),
                "who is not an administrator writes to administrators only");

        onEdt(() -> d.inboxList.setSelectedIndex(1));
        click(button(d, "Reply"));
        assertTrue(read(d.subjectField::isShowing), "the Compose tab");
        // Reply switches to the compose tab, prefixes "Re: " and selects the sender as recipient.
        assertEquals("Re: Run|Ann Lee", read(() -> d.subjectField.getText() + "|" + recipients(d).getSelectedItem()));
        String quote = read(d.bodyArea::getText);
        // The quote's first body line has no marker, and each later line is prefixed with "> ".
        assertTrue(quote.endsWith(" Ann Lee wrote:\nSix\n> at the lake"), quote);
        assertTrue(read(d.sendButton::isEnabled));
        click(d.sendButton);
        answer("Confirmation", "OK");
        assertTrue(p.stored("Ann Lee", "mail").contains("<f>Bob Ray</><s>Re: Run</>"));

        onEdt(() -> d.inboxList.setSelectedIndex(0));
        // Swim's r goes back to "N" on the server, and its row turns bold again.
        click(button(d, "Mark Unread"));
        assertTrue(p.stored("Bob Ray", "mail").contains("<s>Swim</><t>" + CalendarUtil.formatDate(CalendarUtil.today()) + " 10:00AM </><r>N</>"));
        assertTrue(bold(d, 0));

        onEdt(() -> d.inboxList.setSelectedIndex(1));
        click(button(d, "Delete"));
        answer("Delete Message", "Yes");
        assertEquals(1, (int) read(d.inboxList.getModel()::getSize));
        String stored = p.stored("Bob Ray", "mail");
        assertTrue(!stored.contains("<s>Run</>") && stored.contains("<s>Swim</>"), stored);

        // Once every message is gone, Delete All is disabled.
        click(button(d, "Delete All"));
        answer("Delete All Messages", "Yes");
        assertEquals(0, (int) read(d.inboxList.getModel()::getSize));
        assertFalse(p.stored("Bob Ray", "mail").contains("<f>"));
        assertFalse(read(button(d, "Delete All")::isEnabled));
    }

    @Test
    void messagesOlderThanFifteenDaysAreGoneAtTheNextLoad()
    {
        // Old is 16 days old, Edge 15 and New 0, and only New is read.
        Program p = group(mail("Old", 16, "09:00AM", "N", "a") + mail("Edge", 15, "09:00AM", "N", "b")
                + mail("New", 0, "09:00AM", "Y", "c"), null);
        signIn(p, "Ann Lee");
        // Old is dropped when the mailbox loads, so only Edge counts as unread: 15 days is still
        // kept.
        assertTrue(answer("New Mail", "No").contains("You have 1 unread message(s)"));
        String stored = p.stored("Ann Lee", "mail");
        assertTrue(!stored.contains("<s>Old</>") && stored.contains("<s>Edge</>") && stored.contains("<s>New</>"), stored);
    }
}
