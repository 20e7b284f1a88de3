/*
 * Drives the journal's Photos view in a running program: adding images through the file chooser,
 * selecting by pointing, pop-up menu commands, storage on the server and printing. Images are made
 * in memory with a red left half and a blue right half, so scaling and rotation can be checked
 * from pixel colours. seed stores images on the server and in today's entry, as an earlier session
 * would, and reloads the journal before it is shown. Mouse events go straight to the images panel,
 * and menu finds the pop-up's items among all showing windows. The static block registers a test
 * print service, so printed pages are collected in ProfileEditorTest.TestPrinter.PAGES.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.all;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.pause;
import static unnamed.Program.read;
import static unnamed.Program.text;
import static unnamed.Program.toolbar;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.print.PrintServiceLookup;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.Test;

/** The journal's Photos view: each job from the program's start, with images the test makes. */
class PhotosTest extends ProgramTest
{
    static
    {
        PrintServiceLookup.registerServiceProvider(new ProfileEditorTest.TestPrinterLookup());
    }

    /** A picture whose left half is red and right half blue, so a turn shows where each half went. */
    static BufferedImage picture(int w, int h)
    {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                img.setRGB(x, y, x < w / 2 ? 0xff0000 : 0x0000ff);
        return img;
    }

    static File file(BufferedImage img) throws IOException
    {
        // A real file on disk is needed, since images are added through a JFileChooser.
        File f = Files.createTempFile("photo", ".png").toFile();
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Images stored as an earlier session leaves them, named in today's photo list with the given size. */
    static void seed(MainFrame2 f, int size, String... names) throws IOException
    {
        DayEntry day = new DayEntry();
        for (String name : names)
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(picture(40, 20), "png", bytes);
            // Each image gets a record in imageDataTable and its PNG bytes. The day lists it with
            // an empty description, rotation 0 and the given size in percent.
            f.insertRecord(name, "imageDataTable");
            f.writeDatabaseBytes(name, "imagedata", "imageDataTable", bytes.toByteArray());
            day.photos.items.add("<f>" + name + "</><d></><r>0</><s>" + size + "</>");
        }
        onEdt(() -> {
            f.dataHub.profileTable.putEntry(CalendarUtil.today(), day);
            // Reloading puts the new entry in the journal, which loaded today's day when the
            // program started.
            f.journalPanel.loadDay(); // the journal opens at the start and shows a copy of the day
        });
    }

    /** Opens the journal (Tools > Journal...) on its Photos view. */
    static PhotoPanel photos(MainFrame2 f)
    {
        click(menuItem(f, "Tools", "Journal..."));
        // Index 5 of the journal's view tabs is the Photos view.
        onEdt(() -> f.journalPanel.viewTabs.setSelectedIndex(5));
        return read(() -> (PhotoPanel) f.journalPanel.viewTabs.getComponentAt(5));
    }

    static ImageData entry(PhotoPanel pp, int i)
    {
        return read(() -> (ImageData) pp.entries.elementAt(i));
    }

    /** A mouse event on the images area, over image i's label (-1: over no image). */
    static void mouse(PhotoPanel pp, int id, int i)
    {
        onEdt(() -> {
            JPanel images = (JPanel) all(pp, JScrollPane.class).get(0).getViewport().getView();
            // The point (5, 4990) is used for "no image" because it lies below the image labels.
            // Otherwise the event goes at the centre of image i's label.
            Rectangle r = i < 0 ? new Rectangle(5, 4990, 1, 1) : entry(pp, i).label.getBounds();
            boolean popup = id == MouseEvent.MOUSE_PRESSED;
            // A press is sent as a right-button popup trigger so the panel opens its menu. Moves
            // carry no button.
            images.dispatchEvent(new MouseEvent(images, id, 0, popup ? InputEvent.BUTTON3_DOWN_MASK : 0,
                    (int) r.getCenterX(), (int) r.getCenterY(), 1, popup, popup ? MouseEvent.BUTTON3 : MouseEvent.NOBUTTON));
        });
    }

    /** Points at image i (-1: at no image), right-clicks there and returns the pop-up menu's item. */
    static AbstractButton menu(PhotoPanel pp, int i, String text)
    {
        // Closes any pop-up left from an earlier call, so only the new menu's items are showing.
        onEdt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        // Moving first selects the image under the pointer. The menu's commands act on that
        // selection.
        mouse(pp, MouseEvent.MOUSE_MOVED, i);
        mouse(pp, MouseEvent.MOUSE_PRESSED, i);
        return read(() -> {
            for (Window w : Window.getWindows())
                for (JMenuItem item : all(w, JMenuItem.class))
                    if (item.isShowing() && text.equals(item.getText()))
                        return item;
            // Fails at once when no showing menu item has that text, instead of returning null.
            throw new AssertionError("no menu item " + text);
        });
    }

    static void add(PhotoPanel pp, File file)
    {
        click(menu(pp, -1, "Add Image..."));
        JFileChooser chooser = all(awaitWindow("Open..."), JFileChooser.class).get(0);
        // The chooser runs in a modal dialog, so the file is chosen and approved in a queued task
        // rather than one the caller waits on.
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    static BufferedImage shown(PhotoPanel pp, int i)
    {
        return read(() -> (BufferedImage) entry(pp, i).scaledImage);
    }

    static void refused(String title, String message)
    {
        Window w = awaitWindow(title);
        assertTrue(text(w).contains(message), text(w));
        click(button(w, "OK"));
    }

    @Test
    void upToThreeImagesAreAddedStoredAndShownAgainAfterANewStart() throws IOException
    {
        Program p = Program.paidAccount();
        PhotoPanel pp = photos(p.start());
        File bad = Files.createTempFile("broken", ".png").toFile();
        Files.writeString(bad.toPath(), "not a picture");
        add(pp, bad);
        // A file that is not an image raises "Invalid format", and no entry list is created.
        refused("Error Message", "Invalid format");
        assertNull(read(() -> pp.entries));
        File big = file(picture(1000, 600));
        for (int n = 1; n <= 3; n++)
        {
            add(pp, n == 2 ? big : file(picture(40, 20)));
            int count = n;
            await(() -> pp.entries != null && pp.entries.size() == count, "image " + n + " shown");
            // Image names end in the time of day to the second, so added images are spaced by more
            // than a second to keep their names distinct.
            pause(1100); // names end in the time of day (HHmmss)
        }
        click(menu(pp, -1, "Add Image..."));
        // A fourth image is refused with a message. The limit is 3.
        refused("Message", "Cannot add more than 3 images.");
        String[] names = new String[3];
        for (int i = 0; i < 3; i++)
            names[i] = entry(pp, i).fileName;
        String stored = Program.SERVER.getStoredText("imageDataTable", p.id + "_" + names[1], "imagedata");
        // The server returns the stored bytes as MIME Base64 text, decoded here back into the
        // resized PNG.
        BufferedImage resized = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(stored)));
        // The 1000 × 600 image is scaled to fit 500 × 500, keeping its shape: 500 × 300.
        assertEquals("500x300", resized.getWidth() + "x" + resized.getHeight(), "stored within 500 x 500");
        CalendarDate today = CalendarUtil.today();
        // Names begin with the year, a two-digit month and the day without padding.
        assertTrue(names[0].startsWith(String.format("%04d%02d%d", today.year, today.month, today.day)), names[0]);
        click(toolbar(pp.frame, "Save"));
        p.signOut();

        PhotoPanel again = photos(p.again().start());
        await(() -> again.entries != null && again.entries.size() == 3, "the three images after a new start");
        for (int i = 0; i < 3; i++)
            assertEquals(names[i], entry(again, i).fileName);
        // The stored 500-pixel image is shown at 75 %: 375 pixels.
        assertEquals(375, shown(again, 1).getWidth(), "shown at 75 % of the stored 500 px");
    }

    @Test
    void pointingSelectsAnImageAndItsDescriptionIsEdited() throws IOException
    {
        MainFrame2 f = Program.paidAccount().start();
        seed(f, 100, "a.png", "b.png");
        PhotoPanel pp = photos(f);
        AbstractButton edit = menu(pp, -1, "Edit Image Description...");
        // The description command is disabled while no image is selected.
        assertFalse(read(edit::isEnabled), "nothing selected");
        mouse(pp, MouseEvent.MOUSE_MOVED, 1);
        assertEquals(1, (int) read(() -> pp.selectedIndex));
        assertEquals(pp.selectionColor, read(() -> ((LineBorder) entry(pp, 1).label.getBorder()).getLineColor()));
        mouse(pp, MouseEvent.MOUSE_MOVED, 0);
        assertEquals(0, (int) read(() -> pp.selectedIndex));
        // The selected image's label gets the selection colour, and the others return to a white
        // border.
        assertEquals(Color.white, read(() -> ((LineBorder) entry(pp, 1).label.getBorder()).getLineColor()));
        click(menu(pp, 0, "Edit Image Description..."));
        Window d = awaitWindow("Edit Image Description");
        onEdt(() -> ((DescriptionDialog) d).descriptionField.setText("Morning run"));
        click(button(d, "Cancel"));
        // Cancel leaves the description empty. OK sets it on the label and in the day's state.
        assertEquals("", entry(pp, 0).description);
        click(menu(pp, 0, "Edit Image Description..."));
        Window d2 = awaitWindow("Edit Image Description");
        onEdt(() -> ((DescriptionDialog) d2).descriptionField.setText("Morning run"));
        click(button(d2, "OK"));
        assertEquals("Morning run", read(() -> entry(pp, 0).label.getText()));
        assertTrue(read(() -> pp.getState().items.get(0)).toString().contains("<d>Morning run</>"));
        mouse(pp, MouseEvent.MOUSE_MOVED, -1);
        assertEquals(-1, (int) read(() -> pp.selectedIndex), "pointing at no image drops the selection");
    }

    @Test
    void anImageMovesDownAndUp() throws IOException
    {
        MainFrame2 f = Program.paidAccount().start();
        seed(f, 100, "a.png", "b.png", "c.png");
        PhotoPanel pp = photos(f);
        click(menu(pp, 0, "Move Image Down"));
        assertEquals("b.png a.png c.png", order(pp));
        // Moving image 0 down swaps it with image 1, and the selection moves to index 1 with it.
        assertEquals(1, (int) read(() -> pp.selectedIndex), "the selection follows the image");
        click(menu(pp, 2, "Move Image Up"));
        assertEquals("b.png c.png a.png", order(pp));
    }

    static String order(PhotoPanel pp)
    {
        return read(() -> entry(pp, 0).fileName + " " + entry(pp, 1).fileName + " " + entry(pp, 2).fileName);
    }

    @Test
    void anImageIsEnlargedShrunkAndRestoredWithinItsLimits() throws IOException
    {
        MainFrame2 f = Program.paidAccount().start();
        seed(f, 270, "a.png");
        PhotoPanel pp = photos(f);
        click(menu(pp, 0, "Enlarge Image"));
        click(menu(pp, 0, "Enlarge Image"));
        // Starting at 270 %, two Enlarge steps stop at 275 %, so the 40-pixel picture shows 2.75 ×
        // 40 = 110 pixels wide.
        assertEquals(275, entry(pp, 0).size, "never past 275 %");
        assertEquals(110, shown(pp, 0).getWidth());
        click(menu(pp, 0, "Restore Original Image"));
        assertEquals(100, entry(pp, 0).size);
        assertEquals(40, shown(pp, 0).getWidth());
        for (int i = 0; i < 20; i++)
            click(menu(pp, 0, "Shrink Image"));
        // Twenty Shrink steps stop at 5 %, and the stored entry records <s>5</>.
        assertEquals(5, entry(pp, 0).size, "never below 5 %");
        assertTrue(read(() -> pp.getState().items.get(0)).toString().contains("<s>5</>"));
        // a small picture shrunk until it scales to no pixel at all: the day keeps both images
        add(pp, file(picture(10, 10)));
        await(() -> pp.entries.size() == 2, "the second image shown");
        for (int i = 0; i < 14; i++)
            click(menu(pp, 1, "Shrink Image"));
        // Fourteen Shrink steps on a 10 × 10 picture must not drop it from the day's list.
        assertEquals(2, read(() -> pp.getState().items.size()));
    }

    @Test
    void anImageIsRotatedToEachQuarterTurn() throws IOException
    {
        MainFrame2 f = Program.paidAccount().start();
        seed(f, 100, "a.png");
        PhotoPanel pp = photos(f);
        String[] items = { "Rotate Image To 90 Degrees", "Rotate Image To 180 Degrees", "Rotate Image To 270 Degrees",
                "Rotate Image To 0 Degrees" };
        // where the red half lies after each turn: top, right, bottom, left
        String[] red = { "20x40 top", "40x20 right", "20x40 bottom", "40x20 left" };
        for (int i = 0; i < 4; i++)
        {
            click(menu(pp, 0, items[i]));
            BufferedImage img = shown(pp, 0);
            int w = img.getWidth(), h = img.getHeight();
            // The red half is found by sampling a quarter of the way in from each end of the
            // longer side, at the middle of the other side.
            String side = w > h ? (isRed(img, w / 4, h / 2) ? "left" : isRed(img, 3 * w / 4, h / 2) ? "right" : "none")
                    : (isRed(img, w / 2, h / 4) ? "top" : isRed(img, w / 2, 3 * h / 4) ? "bottom" : "none");
            assertEquals(red[i], w + "x" + h + " " + side, items[i]);
            // The rotation field holds 90, 180, 270 and then 0 after the fourth command.
            assertEquals((90 * (i + 1)) % 360, entry(pp, 0).rotation);
        }
    }

    static boolean isRed(BufferedImage img, int x, int y)
    {
        Color c = new Color(img.getRGB(x, y));
        // Accepts near-red pixels, since scaling can blend the edge between the halves.
        return c.getRed() > 200 && c.getBlue() < 60;
    }

    @Test
    void aDeletedImageLeavesTheDayAndItsServerRecordGoesAtSave() throws IOException
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        seed(f, 100, "a.png", "b.png");
        PhotoPanel pp = photos(f);
        click(toolbar(f, "Save"));
        click(menu(pp, 0, "Delete Image..."));
        click(button(awaitWindow("Remove Image"), "No"));
        assertEquals(2, (int) read(() -> pp.entries.size()));
        click(menu(pp, 1, "Delete Image..."));
        click(button(awaitWindow("Remove Image"), "Yes"));
        assertEquals("a.png", entry(pp, 0).fileName);
        // Deleting takes the image off the day at once, but its server record stays until the next
        // Save.
        assertNotNull(Program.SERVER.getStoredText("imageDataTable", p.id + "_b.png", "imagedata"));
        click(toolbar(f, "Save"));
        assertNull(Program.SERVER.getStoredText("imageDataTable", p.id + "_b.png", "imagedata"));
        assertNotNull(Program.SERVER.getStoredText("imageDataTable", p.id + "_a.png", "imagedata"));
        // After Save the day's stored photo list holds only the remaining image.
        assertEquals(1, f.dataHub.profileTable.getEntry(CalendarUtil.today()).photos.items.size());
    }

    @Test
    void theSelectedImageIsPrinted() throws IOException
    {
        MainFrame2 f = Program.paidAccount().start();
        seed(f, 100, "a.png");
        PhotoPanel pp = photos(f);
        ProfileEditorTest.TestPrinter.PAGES.clear();
        click(menu(pp, 0, "Print Image..."));
        click(button(awaitWindow("Print"), "Print"));
        await(() -> ProfileEditorTest.TestPrinter.PAGES.size() == 1, "one page");
        BufferedImage page = ProfileEditorTest.TestPrinter.PAGES.get(0);
        boolean red = false, blue = false;
        for (int y = 0; y < page.getHeight(); y++)
            for (int x = 0; x < page.getWidth(); x++)
            {
                red |= (page.getRGB(x, y) & 0xffffff) == 0xff0000;
                blue |= (page.getRGB(x, y) & 0xffffff) == 0x0000ff;
            }
        // Both pure colours on the page show the picture was printed with both halves.
        assertTrue(red && blue, "the page shows the image");
    }
}
