/*
 * Checks a group account's start screen. groupAccount starts a paid account once to seed a
 * profile, writes it through the frame and signs out. It then sets the server's maxclients and
 * specialinfo fields and relaunches, so the next start shows the sign-in screen or the profile
 * list. Helpers wait for that screen (chooser), fill it and submit (signIn), press links (press),
 * and close one-button messages while returning their text (answer).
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
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.sync;
import static unnamed.Program.text;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** A group account's start: sign-in with user name and password, the profile picker, a new profile from the sign-in screen, Erase ID. */
class GroupSignInTest extends ProgramTest
{
    /**
     * Makes a group account from the first start's "Ann Lee", gives Ann the user name and password when one is
     * given, adds a password-protected "Bob Ray" otherwise, and starts the program again with this branding.
     */
    private static Program groupAccount(String annUser, String specialinfo)
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        onEdt(() -> {
            if (annUser != null)
            {
                // The sign-in user name is kept in unitName; the tests sign in with the same
                // "annlee".
                f.profile.userPreferences.unitName = annUser;
                f.profile.userPreferences.password = "secret1";
                // The changed profile is written back to the database so its user name and
                // password survive the sign-out.
                f.writeDatabase("Ann Lee", "profile", "privateDataTable", "<record>" + f.profile.toXml() + "</record>");
            }
            else
            {
                NutritionProfile bob = new NutritionProfile();
                bob.firstName = "Bob";
                bob.lastName = "Ray";
                bob.userPreferences.urineProteinFlag = "Y";
                bob.userPreferences.password = "bobpass";
                // Bob's record is inserted first, then its profile XML is written into it.
                f.insertRecord("Bob Ray", "privateDataTable");
                f.writeDatabase("Bob Ray", "profile", "privateDataTable", "<record>" + bob.toXml() + "</record>");
            }
        });
        p.signOut();
        Program.SERVER.setCustomerField(p.id, "maxclients", "5");
        Program.SERVER.setCustomerField(p.id, "specialinfo", specialinfo);
        // launch returns the Program without a signed-in frame, so callers wait for p.frame
        // themselves.
        return p.again().launch();
    }

    private static ProfileChooser chooser(Program p)
    {
        // p.frame can still be null just after launch, so both conditions are awaited.
        await(() -> p.frame != null && !all(p.frame, ProfileChooser.class).isEmpty(), "the sign-in screen");
        return all(p.frame, ProfileChooser.class).get(0);
    }

    private static void signIn(ProfileChooser c, String user, String password)
    {
        onEdt(() -> {
            c.idField.setText(user);
            c.passwordField.setText(password);
        });
        click(c.signInButton);
    }

    /** Answers a one-button message and returns its text. */
    private static String answer(String title)
    {
        Window w = awaitWindow(title);
        String said = text(w);
        click(button(w, "OK"));
        await(() -> !w.isShowing(), title + " closes");
        return said;
    }

    private static void press(Component c)
    {
        // The links react to a mouse press, which is queued on the event thread, and sync follows
        // before the caller looks for the dialog.
        SwingUtilities.invokeLater(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 1, 1, 1, false)));
        sync();
    }

    @Test
    void signInRefusesAWrongPasswordAndRememberMeFillsOrClearsTheFieldsAtTheNextStart()
    {
        Program p = groupAccount("annlee", "<heading>Lake Gym</><welcomemessage>Welcome, members</>");
        ProfileChooser c = chooser(p);
        assertTrue(text(c).contains("Lake Gym") && text(c).contains("Welcome, members"), text(c));
        // The create link stays hidden unless the specialinfo branding carries createprofilelink.
        assertFalse(read(c.createProfileLink::isVisible), "no create link unless the branding allows it");
        signIn(c, "annlee", "wrong99");
        assertTrue(answer("Sign In").contains("Invalid username or password"));
        assertFalse(p.frame.profileSelected);
        onEdt(() -> c.rememberBox.setSelected(true));
        // Signing in as "ANNLEE" succeeds, so the user name is matched regardless of case.
        signIn(c, "ANNLEE", "secret1");
        await(() -> p.frame.profileSelected, "Ann is signed in");
        assertEquals("Ann Lee", p.frame.currentProfile);
        p.signOut();

        Program q = p.again().launch();
        ProfileChooser d = chooser(q);
        // Remember Me keeps the user name as typed, the password and the box itself for the next
        // launch.
        assertEquals("ANNLEE|secret1|true", read(() -> d.idField.getText() + "|"
                + new String(d.passwordField.getPassword()) + "|" + d.rememberBox.isSelected()));
        // Clearing the box before signing in leaves the third launch with an empty user name and
        // an unticked box.
        onEdt(() -> d.rememberBox.setSelected(false));
        click(d.signInButton);
        await(() -> q.frame.profileSelected, "signed in from the remembered fields");
        q.signOut();

        ProfileChooser e = chooser(p.again().launch());
        assertEquals("|false", read(() -> e.idField.getText() + "|" + e.rememberBox.isSelected()));
    }

    @Test
    void theProfileListFindsATypedNameAndAsksAProtectedProfileForItsPassword()
    {
        Program p = groupAccount(null, "");
        await(() -> p.frame != null && !all(p.frame, ProfileListView.class).isEmpty(), "the profile list");
        ProfileListView v = all(p.frame, ProfileListView.class).get(0);
        onEdt(() -> {
            v.nameField.setText("bo");
            // Typing "bo" and then a key press selects the first matching profile in the list.
            v.nameField.dispatchEvent(new KeyEvent(v.nameField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_O, 'o'));
        });
        sync();
        assertEquals("Bob Ray", read(v.profileList::getSelectedValue));
        click(v.signInButton);
        // Signing a protected profile in without a password is refused with a message, and it
        // succeeds once the password is filled.
        assertTrue(answer("Sign In").contains("password protected"));
        assertFalse(p.frame.profileSelected);
        onEdt(() -> v.passwordField.setText("bobpass"));
        click(v.signInButton);
        await(() -> p.frame.profileSelected, "Bob is signed in");
        assertEquals("Bob Ray", p.frame.currentProfile);
    }

    @Test
    void theCreateLinkMakesAProfileWithAFreshUserNameThatCanSignIn()
    {
        Program p = groupAccount("annlee", "<createprofilelink>true</>");
        ProfileChooser c = chooser(p);
        press(c.createProfileLink);
        Window d = awaitWindow("Create New Profile");
        List<JTextField> fields = all(d, JTextField.class);  // first, MI, last, cm, username, password
        @SuppressWarnings("rawtypes")
        List<JComboBox> combos = all(d, JComboBox.class);    // gender, feet, inches, birth m/d/y, start m/d/y
        onEdt(() -> {
            fields.get(0).setText("Cy");
            fields.get(2).setText("Dee");
            fields.get(4).setText("annlee");
            fields.get(5).setText("cypass1");
            // The combo indexes follow the order listed above: 3 is the birth month, 4 the day and
            // 5 the year.
            combos.get(3).setSelectedItem("MAR");
            combos.get(5).setSelectedItem("1980");
            combos.get(4).setSelectedItem("15");
        });
        click(button(d, "OK"));
        // "annlee" is already Ann's user name, so the first OK is refused and the dialog stays
        // open for a new name.
        assertTrue(answer("Message").contains("username already exists"));
        onEdt(() -> fields.get(4).setText("cydee1"));
        click(button(d, "OK"));
        await(() -> !d.isShowing(), "the dialog closes");
        String stored = p.stored("Cy Dee", "profile");
        // The birth date and the credentials are stored as tags in the new profile's XML, and the
        // new user name then signs in.
        assertTrue(stored.contains("<bm>MAR</><bd>15</><by>1980</>") && stored.contains("<un>cydee1</><pw>cypass1</>"), stored);
        signIn(c, "cydee1", "cypass1");
        await(() -> p.frame.profileSelected, "Cy is signed in");
        assertEquals("Cy Dee", p.frame.currentProfile);
    }

    @Test
    void eraseIdOnTheSignInScreenDeletesTheAccountFileAndEnds()
    {
        Program p = groupAccount("annlee", "");
        press(chooser(p).eraseIdLink);
        click(button(awaitWindow("Erase ID on This Computer (Deactivate)"), "Yes"));
        click(button(awaitWindow("ID Erased"), "OK"));
        // After the confirmations the program exits, and the account file is gone.
        p.awaitExit();
        assertFalse(p.accountFile().exists());
    }
}
