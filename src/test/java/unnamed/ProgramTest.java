package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Base of the tests that run the program: each ends what it started and fails on an error the program let escape. */
abstract class ProgramTest
{
    @BeforeEach
    final void begin()
    {
        synchronized (Program.ERRORS)
        {
            Program.ERRORS.clear();
        }
        Program.onEdt(Program::disposeAll);  // windows another test class left behind
        Program.testExitBase = Program.EXITS.get();
        synchronized (Program.OPENED)
        {
            Program.OPENED.clear();
        }
    }

    @AfterEach
    final void end()
    {
        List<Throwable> errors;
        synchronized (Program.ERRORS)
        {
            errors = new ArrayList<Throwable>(Program.ERRORS);
            Program.ERRORS.clear();
        }
        Program.endAll();
        assertEquals("[]", errors.toString(), "exceptions escaped from the program");
    }
}
