/*
 * Drives the program's start-up through its windows and checks each outcome. The outcomes covered
 * are the licence and setup dialogs refusing bad input, the automatic first profile on an empty
 * paid account, the upgrade prompt when the server reports another version, and the refusal of a
 * second start on a profile already in use. Each test launches a program through the Program
 * helpers, finds windows by title, clicks buttons by label and waits for a window or for the exit.
 * Every step therefore waits on the window the previous step should have opened.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.all;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.text;

import java.awt.Window;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The start of the program: licence, account setup and subscription check, first profile, upgrade prompt, profile lock. */
class StartTest extends ProgramTest
{
    @Test
    void theLicenceAndSetupComeFirstAnUnpaidIdIsRefusedAndCancelEnds()
    {
        // Going by this test's name, p.id is an ID without a paid subscription, so the setup's
        // check must reject it with Invalid ID.
        Program p = Program.newComputer(false).launch();
        click(button(awaitWindow("License Agreement"), "Accept"));
        Window setup = awaitWindow("Setup and Configuration");
        List<JTextField> fields = all(setup, JTextField.class);  // first name, middle initial, last name, ID
        // The middle-initial field (index 1) is left empty, so first and last name alone satisfy
        // the name check and the refusal has to come from the ID.
        onEdt(() -> {
            fields.get(0).setText("Ann");
            fields.get(2).setText("Lee");
            fields.get(3).setText(p.id);
        });
        click(button(setup, "OK"));
        Window error = awaitWindow("Error");
        assertTrue(text(error).contains("Invalid ID"), text(error));
        click(button(error, "OK"));
        // Checking both conditions confirms that the error closed and that setup stayed open for
        // another try, rather than the program ending.
        await(() -> !error.isShowing() && setup.isShowing(), "back in the setup dialog");
        // Cancel from setup ends the program, and awaitExit waits for that end.
        click(button(setup, "Cancel"));
        p.awaitExit();
    }

    @Test
    void setupAsksAgainForAnIncompleteNameOrAMissingId()
    {
        Program p = Program.newComputer(false).launch();
        click(button(awaitWindow("License Agreement"), "Accept"));
        Window setup = awaitWindow("Setup and Configuration");
        List<JTextField> fields = all(setup, JTextField.class);
        // Each row holds a first name, a last name, an ID and a fragment of the expected error.
        // The cases are an empty last name, a one-letter first name, and an ID of only spaces,
        // which counts as missing.
        String[][] cases = { { "Ann", "", "someone@example.com", "incomplete" },
                { "A", "Lee", "someone@example.com", "complete first and last name" }, { "Ann", "Lee", "  ", "enter a user ID" } };
        // The same setup dialog is reused for every row, so each error must be dismissed and the
        // dialog seen again before the next row is typed.
        for (String[] c : cases)
        {
            onEdt(() -> {
                fields.get(0).setText(c[0]);
                fields.get(2).setText(c[1]);
                fields.get(3).setText(c[2]);
            });
            click(button(setup, "OK"));
            Window error = awaitWindow("Error");
            assertTrue(text(error).contains(c[3]), text(error));
            click(button(error, "OK"));
            await(() -> !error.isShowing() && setup.isShowing(), "back in the setup dialog");
        }
        click(button(setup, "Cancel"));
        p.awaitExit();
    }

    @Test
    void anEmptyAccountCreatesABasicProfileAndOpensTheHomePageWithIt()
    {
        // This account passes the subscription check and has no profile yet; start() runs the
        // program through to the main frame.
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        // The profile name comes from the setup's first and last name, and the stored XML checked
        // below shows the profile was written to the server.
        assertTrue(p.createdProfile, "Create Basic Profile was asked for");
        assertEquals("Ann Lee", f.currentProfile);
        assertEquals("Lee", f.profile.lastName);
        assertEquals("Ann Lee", read(() -> f.profileCombo.getSelectedItem()));
        await(() -> f.startPanel != null && f.startPanel.isShowing(), "the home page");
        assertTrue(text(f.startPanel).contains("Home: Ann Lee"), text(f.startPanel));
        assertTrue(String.valueOf(p.stored("Ann Lee", "profile")).contains("<fn>Ann</>"), "the profile is on the server");
    }

    @Test
    void aHigherVersionOnTheServerPromptsForTheUpgrade()
    {
        // SERVER is shared by all tests, so the version set here is set back to 7.8 in finally
        // even when an assertion fails.
        Program.SERVER.setVersion("9.1");
        try
        {
            Program p = Program.newComputer(false).launch();
            Window prompt = awaitWindow("New Version Detected");
            assertTrue(text(prompt).contains("new version"), text(prompt));
            click(button(prompt, "No"));
            // declined: the start goes on to the licence, and declining that ends the program
            click(button(awaitWindow("License Agreement"), "Decline"));
            p.awaitExit();
        }
        finally
        {
            Program.SERVER.setVersion("7.8");
        }
    }

    @Test
    void aSecondStartOnAProfileInUseIsRefused()
    {
        Program first = Program.paidAccount();
        MainFrame2 f = first.start();
        // again() starts a second program on the same account while the first still runs and holds
        // the profile lock.
        Program second = first.again().launch();
        // the message is shown twice over (by itself and by its caller), so the start may end before it is answered
        await(() -> second.exited() || Program.showing("PROFILE LOCKED") != null, "the refusal");
        Window locked = Program.showing("PROFILE LOCKED");
        if (locked != null)
            click(button(locked, "OK"));
        second.awaitExit();
        // opened() reports that the window appeared at some point, which still holds when the
        // refusal closed before the wait above could see it.
        assertTrue(Program.opened("PROFILE LOCKED"), "the refusal was shown");
        // The lock record stays in the first program's profile table, so the refused start did not
        // clear it.
        assertTrue(read(f::isShowing), "the first start goes on");
        assertTrue(f.dataHub.profileTable.hasRecord("Ann Lee"), "and keeps its lock");
    }
}
