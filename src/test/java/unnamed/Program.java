package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test harness: one run of the program from its start, as WMStart builds it (the frame on a thread of
 * its own, since its constructor waits in modal dialogs), against the one stand-in server of this JVM.
 * Each run has its own account ID and its own home folder (the account file lives there); a next start
 * on the same computer is {@link #again()}. System.exit is trapped and counted.
 */
final class Program
{
    /** The stand-in as the tests alone may set it: IDs that start with "paid-" hold a subscription. */
    static final class PaidServer extends stubs.StandInServer
    {
        PaidServer()
        {
            super(0);
        }

        @Override
        protected String verifySubscription(String id)
        {
            return id.startsWith("paid-") ? "valid" : super.verifySubscription(id);
        }
    }

    /** Thrown in place of ending the JVM when the program calls System.exit. */
    static final class Exit extends SecurityException
    {
        Exit(int status)
        {
            super("System.exit(" + status + ")");
        }
    }

    static final class ExitTrap extends SecurityManager
    {
        @Override
        public void checkPermission(Permission perm)
        {
        }

        @Override
        public void checkPermission(Permission perm, Object context)
        {
        }

        @Override
        public void checkExit(int status)
        {
            boolean fromProgram = StackWalker.getInstance().walk(s -> s.anyMatch(
                    f -> f.getClassName().startsWith("unnamed.") && !f.getClassName().startsWith("unnamed.Program")));
            if (fromProgram)
            {
                lastExitCode = status;
                EXITS.incrementAndGet();
                throw new Exit(status);
            }
        }
    }

    static final PaidServer SERVER = new PaidServer();
    static final AtomicInteger EXITS = new AtomicInteger();
    static volatile int lastExitCode = -99;
    /** Exceptions the program let escape on any thread (other than the trapped exits) before it ended. */
    static final List<Throwable> ERRORS = new ArrayList<Throwable>();
    /** The exit count when the current test began: errors after an exit belong to a program that has ended. */
    static volatile int testExitBase;
    /** The title of every window opened since the current test began, even one closed again at once. */
    static final List<String> OPENED = new ArrayList<String>();
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final List<Program> RUNS = new ArrayList<Program>();
    static final long WAIT = 30000;

    static
    {
        SERVER.start();
        String base = "http://localhost:" + SERVER.getPort() + "/";
        System.setProperty("wm.server", base);
        System.setProperty("wm.geocode.url", base + "geocoding/v1/address");
        System.setProperty("wm.staticmap.url", base + "staticmap/v5/map");
        System.setSecurityManager(new ExitTrap());
        Thread.setDefaultUncaughtExceptionHandler(Program::uncaught);
        Toolkit.getDefaultToolkit().addAWTEventListener(Program::windowOpened, AWTEvent.WINDOW_EVENT_MASK);
        com.formdev.flatlaf.themes.FlatMacLightLaf.setup();
    }

    final String id;
    final File home;
    private final int exitBase;
    volatile MainFrame2 frame;
    volatile Throwable failure;
    private Thread builder;
    boolean sawWelcome;
    boolean createdProfile;
    private boolean signedIn;

    private Program(String id, File home)
    {
        this.id = id;
        this.home = home;
        this.exitBase = EXITS.get();
        synchronized (RUNS)
        {
            RUNS.add(this);
        }
    }

    /** A computer that has never run the program; the ID holds a subscription unless unpaid. */
    static Program newComputer(boolean paid)
    {
        try
        {
            File home = Files.createTempDirectory("wmhome").toFile();
            return new Program((paid ? "paid-" : "unpaid-") + COUNT.incrementAndGet() + "@example.com", home);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** A computer whose account file holds a paid ID whose account has no data yet. */
    static Program paidAccount()
    {
        Program p = newComputer(true);
        p.writeAccountFile();
        return p;
    }

    /** The next start on the same computer and account. */
    Program again()
    {
        return new Program(id, home);
    }

    File accountFile()
    {
        return new File(home, "Library/Weightmania/wmo.dat");
    }

    /** The record the program's setup dialog saves: name, ID, licence accepted, no sign-in. */
    void writeAccountFile()
    {
        accountFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(accountFile()))
        {
            out.println("<name>Test User</><id>" + id + "</><eula>true</><s></><u></><p></>");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** Starts the program as WMStart does and returns at once. */
    Program launch()
    {
        System.setProperty("user.home", home.getPath());
        builder = new Thread(this::build, "start " + id);
        builder.setDaemon(true);
        builder.start();
        return this;
    }

    private void build()
    {
        try
        {
            frame = new MainFrame2();
        }
        catch (Exit e)
        {
        }
        catch (Throwable e)
        {
            failure = e;
        }
    }

    /**
     * Starts the program and waits until the profile is loaded; creates "Ann Lee" when the account has no profile, signs
     * in "Ann Lee" when a group account shows its profile list.
     */
    MainFrame2 start()
    {
        launch();
        long end = System.currentTimeMillis() + 2 * WAIT;
        while (frame == null || !frame.profileSelected)
        {
            if (failure != null)
                throw new AssertionError("the start failed", failure);
            if (exited())
                fail("the program ended while starting");
            if (System.currentTimeMillis() > end)
                fail("the profile was not loaded; showing: " + showingTitles());
            Window create = showing("Create Basic Profile");
            if (create != null)
            {
                createdProfile = true;
                createProfile(create, "Ann", "Lee");
            }
            answerTips();
            signInOnTheProfileList();
            pause(50);
        }
        sync();
        sync();
        answerTips();
        return frame;
    }

    /** A group account starts on the list of its profiles: signs in Ann Lee there (once). */
    private void signInOnTheProfileList()
    {
        MainFrame2 f = frame;
        if (f == null || signedIn)
            return;
        List<ProfileListView> lists = all(f, ProfileListView.class);
        if (!lists.isEmpty())
        {
            signedIn = true;
            onEdt(() -> lists.get(0).nameField.setText("Ann Lee"));
            click(lists.get(0).signInButton);
        }
    }

    /** The tips window opens while the workspace is set up, modal or not: notes that it came and closes it with OK. */
    private void answerTips()
    {
        Window tips = showing("Welcome!");
        if (tips != null)
        {
            sawWelcome = true;
            click(button(tips, "OK"));
            await(() -> !tips.isShowing(), "the tips window closes");
        }
    }

    static void createProfile(Window dialog, String first, String last)
    {
        List<JTextField> fields = all(dialog, JTextField.class);
        onEdt(() -> {
            fields.get(0).setText(first);
            fields.get(2).setText(last);
        });
        click(button(dialog, "OK"));
        await(() -> !dialog.isShowing(), "Create Basic Profile closes");
    }

    boolean exited()
    {
        return EXITS.get() > exitBase;
    }

    /** Waits for the program to end and checks that it ended normally. */
    void awaitExit()
    {
        await(this::exited, "the program ends");
        assertEquals(0, lastExitCode, "exit code");
    }

    /** Ends what this test started: the program the way it quits, then every window left. */
    static void endAll()
    {
        List<Program> runs;
        synchronized (RUNS)
        {
            runs = new ArrayList<Program>(RUNS);
            RUNS.clear();
        }
        for (Program p : runs)
        {
            MainFrame2 f = p.frame;
            if (f != null && f.isDisplayable())
            {
                SwingUtilities.invokeLater(() -> f.exitApplication(f.profileSelected));  // its System.exit is trapped
                sync();
            }
        }
        long end = System.currentTimeMillis() + 10000;
        boolean busy = true;
        while (busy && System.currentTimeMillis() < end)
        {
            onEdt(Program::disposeAll);
            busy = false;
            for (Program p : runs)
            {
                if (p.builder != null && p.builder.isAlive())
                {
                    busy = true;
                    if (System.currentTimeMillis() > end - 7000)
                        stop(p.builder);
                }
            }
            pause(100);
        }
    }

    /** Disposes every window; one that a dead start left half built may fail to, which is no concern here. */
    static void disposeAll()
    {
        for (Window w : Window.getWindows())
        {
            try
            {
                w.dispose();
            }
            catch (RuntimeException e)
            {
            }
        }
    }

    @SuppressWarnings({ "deprecation", "removal" })
    private static void stop(Thread t)
    {
        t.stop();
    }

    private static void windowOpened(AWTEvent e)
    {
        if (e.getID() == WindowEvent.WINDOW_OPENED)
        {
            synchronized (OPENED)
            {
                OPENED.add(title(((WindowEvent) e).getWindow()));
            }
        }
    }

    static boolean opened(String title)
    {
        synchronized (OPENED)
        {
            return OPENED.contains(title);
        }
    }

    private static void uncaught(Thread t, Throwable e)
    {
        for (Throwable c = e; c != null; c = c.getCause())
            if (c instanceof Exit || c instanceof ThreadDeath)
                return;
        e.printStackTrace();
        if (EXITS.get() == testExitBase)
        {
            synchronized (ERRORS)
            {
                ERRORS.add(e);
            }
        }
    }

    // ---------------------------------------------------------------- Swing access

    static void onEdt(Runnable r)
    {
        try
        {
            if (SwingUtilities.isEventDispatchThread())
                r.run();
            else
                SwingUtilities.invokeAndWait(r);
        }
        catch (InvocationTargetException e)
        {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error)
                throw (Error) e.getCause();
            throw new RuntimeException(e.getCause());
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
    }

    static <T> T read(Callable<T> c)
    {
        Object[] box = new Object[1];
        onEdt(() -> {
            try
            {
                box[0] = c.call();
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked")
        T t = (T) box[0];
        return t;
    }

    /** The same as read (kept for the tests written against it; a method reference to an overloaded method needs read). */
    static <T> T onEdt(Callable<T> c)
    {
        return read(c);
    }

    /** Returns once the event queue has handled everything posted before (a modal dialog's loop counts). */
    static void sync()
    {
        onEdt(() -> { });
    }

    /** Clicks like a user: the click's own work may open modal dialogs, so this does not wait for it to end. */
    static void click(AbstractButton b)
    {
        SwingUtilities.invokeLater(b::doClick);
        sync();
    }

    static void pause(long ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
    }

    static void await(BooleanSupplier condition, String what)
    {
        long end = System.currentTimeMillis() + WAIT;
        while (!read(condition::getAsBoolean))
        {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting: " + what + "; showing: " + showingTitles());
            pause(50);
        }
    }

    static String title(Window w)
    {
        return w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : "";
    }

    /** The showing window with this title, or null. */
    static Window showing(String title)
    {
        return read(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && title.equals(title(w)))
                    return w;
            return null;
        });
    }

    static Window awaitWindow(String title)
    {
        await(() -> showing(title) != null, "window \"" + title + "\"");
        return showing(title);
    }

    static String showingTitles()
    {
        StringBuilder s = new StringBuilder();
        for (Window w : Window.getWindows())
            if (w.isShowing())
                s.append('[').append(title(w)).append(']');
        return s.toString();
    }

    static <T extends Component> List<T> all(Container root, Class<T> type)
    {
        return read(() -> {
            List<T> found = new ArrayList<T>();
            collect(root, type, found);
            return found;
        });
    }

    private static <T extends Component> void collect(Component c, Class<T> type, List<T> found)
    {
        if (type.isInstance(c))
            found.add(type.cast(c));
        if (c instanceof JMenu)
            for (Component m : ((JMenu) c).getMenuComponents())
                collect(m, type, found);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                collect(child, type, found);
    }

    static <T extends AbstractButton> T button(Container root, Class<T> type, String text)
    {
        for (T b : all(root, type))
            if (text.equals(b.getText()))
                return b;
        throw new AssertionError("no " + type.getSimpleName() + " \"" + text + "\" in " + root.getName());
    }

    static AbstractButton button(Container root, String text)
    {
        return button(root, AbstractButton.class, text);
    }

    /** A menu item of the frame's menu bar, by its menu and its text. */
    static JMenuItem menuItem(MainFrame2 f, String menu, String item)
    {
        return button(button(f.getJMenuBar(), JMenu.class, menu), JMenuItem.class, item);
    }

    /** Every label text of a window, for checking its message. */
    static String text(Container root)
    {
        StringBuilder s = new StringBuilder();
        for (JLabel l : all(root, JLabel.class))
            s.append(l.getText()).append('\n');
        return s.toString();
    }

    static JButton toolbar(MainFrame2 f, String text)
    {
        return button(f.getRootPane(), JButton.class, text);
    }

    /** Ends the program with the toolbar's Sign Out, which asks nothing when nothing is unsaved. */
    void signOut()
    {
        click(toolbar(frame, "Sign Out"));
        awaitExit();
    }

    /** What the stand-in holds in a field of this account's profile (private) record, or null. */
    String stored(String profile, String field)
    {
        return SERVER.getStoredText("privateDataTable", id + "_" + profile, field);
    }
}
