package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Dialog for creating, editing and deleting user profiles. Profile records are stored as XML under
 * the profile's full name in privateDataTable, and profile images are stored in imageDataTable. It
 * also offers bulk group and admin assignment from the profile list.
 */
public final class ProfileEditorDialog extends JDialog implements ProfileDataSource
{
    private JButton addButton;
    private JComboBox birthDayBox;
    private JComboBox birthMonthBox;
    private JComboBox birthYearBox;
    private JButton bmiCalcButton;
    private JButton bmrCalcButton;
    private JPanel headerPanel;
    private JButton deleteButton;

    private JButton calorieCalcButton;

    private JLabel customFoodsLabel;
    private JPanel fitnessPanel;
    private JPanel databasesContent;
    private JPanel bmiPanel;
    private JPanel bloodPressurePanel;
    private JPanel actionPanel;
    private JPanel editPanel;

    private JPanel notesPanel;
    private JPanel detailsPanel;

    private JPanel footerPanel;
    private JPanel buttonPanel;
    private JPanel imagePanel;
    private JLabel emptyImageLabel;
    JList profileList;
    private JPanel profilesPanel;
    private JComboBox maritalBox;
    private JComboBox genderBox;
    private JComboBox ethnicityBox;

    /** Access level; the user list popup menu is only shown above 1. */
    private int accessLevel = 1;

    /** Main application frame. */
    MainFrame appWindow = null;
    /** Current session, used to check profile locks and to list admins. */
    JournalData session = null;
    /** Calendar model providing the dates for the date combo boxes. */
    private CalendarModel dateModel = null;

    ProfileStore profileCatalog = null;
    Vector profileNames = null;

    private JTextField emailField;
    private JPanel leftPanel;
    private JPanel birthRowPanel;
    private JPanel recipesRow;
    private JPanel bodyFatPanel;
    private JPanel footerRow;
    private JPanel contactPanel;
    private JTextField firstNameField2;
    private JPanel contactPanel2;
    private JButton cancelButton;

    /** Image of the profile currently shown. */
    ImageData pendingImage = null;
    /** Name of the profile last loaded into the form. */
    String pendingName = "";

    /** True when the profile count is shown in the list title. */
    private boolean adminMode = false;
    /** Snapshot of the form's values taken when a profile was loaded. */
    private PersonName savedProfile = null;
    /** Groups offered when adding users to or removing them from a group. */
    private Vector allGroups = null;
    /** Line color of the profile list titled border. */
    private Color borderColor = null;
    /** Text color for the profile list titled border. */
    private Color titleColor = null;

    /**
     * Replaces an existing profile's data. Useful for updating an existing data record.
     */
    private void updateProfile()
    {
        // Does nothing without a selection. With several rows selected, only the first selected
        // index is updated.
        int profileIndex = profileList.getSelectedIndex();

        if (profileIndex >= 0)
        {
            String newName = firstNameField2.getText().trim();

            // The placeholder text counts as no name, even when the user typed other text around
            // it.
            if ((newName.indexOf("Enter Name") >= 0) || newName.equals("") )
            {
                new MessageDialog2(appWindow, "Message", false, "<html><b>Cannot modify profile. You must enter a valid name.</b></html>").setVisible(true);
                return;
            }

            // get data that will be accessed later
            String currentName = (String)profileList.getSelectedValue();
            PersonName profile = buildProfileFromForm();
            String newFullName = ProfileStore.fullName(profile);

            // check if new name for profile is already taken
            if (!newFullName.equals(currentName) && profileNames.contains(newFullName))
            {
                new MessageDialog2(appWindow, "Message", false, "<html><b>This profile already exists in the database. Please enter a different name.</b></html>").setVisible(true);
                return;
            }

            // rename record if the new name is not yet in the list
            if (!profileNames.contains(newFullName))
            {
                appWindow.renamePrivateRecord(currentName, newFullName);
            }

            // write private data under the new name
            appWindow.writeDatabase(newFullName, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");

            // update profile name on the list
            profileNames.setElementAt(newFullName, profileIndex);

            // reset list and form
            reloadProfiles();
            resetForm();

            // select updated name on the list to prevent selecting wrong profile name when list reloads
            profileList.setSelectedValue(newFullName, true);
        }
    }

    /**
     * Deletes an existing profile from the database. This function also removes the image shown for the profile from the image table.
     */
    private void deleteProfile()
    {
        int profileIndex = profileList.getSelectedIndex();

        if (profileIndex >= 0)
        {
            String name = (String)profileNames.elementAt(profileIndex);
            StringBuilder message = new StringBuilder();
            message.append("<html><b>Are you sure you want to remove ");
            message.append(name);
            message.append("'s profile? It will delete this user's journal and can't be undone. Other databases will not be affected.</b></html>");
            MessageDialog confirm = new MessageDialog(appWindow, "Warning", message.toString(), (byte) 0);
            confirm.setVisible(true);

            // Only a result of 1 from the confirmation dialog proceeds; any other answer leaves
            // everything untouched.
            if (confirm.result == 1)
            {
                // verify journal is being used
                if (session.profileTable.hasRecord(name))
                {
                    new MessageDialog2(appWindow, "PROFILE LOCKED", true, "<html><b>This database is currently in use. Please try again later.</b></html>").setVisible(true);
                    return;
                }

                // delete profile image
                if (pendingImage != null)
                {
                    appWindow.deleteRecord(pendingImage.fileName, "imageDataTable");
                }

                resetForm();

                // remove private data record from database
                appWindow.deleteRecord(name, "privateDataTable");

                // reload new profile list and perform cleanup operations
                reloadProfiles();

                checkAllBlocked();

                // reselect the same list position
                profileList.setSelectedIndex(profileIndex);
            }
        }
    }

    /**
     * Loads the selected profile into the form panel and enables the editing controls.
     */
    final void loadSelectedProfile()
    {
        String selectedProfileName = (String) profileList.getSelectedValue();

        // ignore empty selection
        if ((selectedProfileName == null) || selectedProfileName.equals(""))
        {
            return;
        }

        // store profile name to pending variable
        String oldName = pendingName;
        pendingName = selectedProfileName;
        // load profile data
        String data;
        data = appWindow.readDatabase(selectedProfileName, "profile", "privateDataTable", true);

        PersonName profile = (PersonName)profileCatalog.loadProfile(data);

        // The editing controls are enabled only after the stored data has parsed into a profile.
        if (profile != null)
        {
            setFormEnabled(true);
            setModifyEnabled(true);
            setAddEnabled(false);
            setSaveEnabled(true);
            setAddGroupEnabled(true);
            setRemoveEnabled(true);

            fillForm(profile);
            // keep a snapshot of the loaded form values
            savedProfile = buildProfileFromForm();
        }
    }

    /**Sorts the profile names and refreshes the profile list.
     */
    private void refreshProfileList()
    {
        // Any list refresh counts as user activity and restarts the inactivity timer.
        appWindow.inactivityTimer.restart();

        // Sorting happens before the status suffix is stripped, so it orders the full
        // "name~status" strings.
        MainFrame.sortVector(profileNames);

        // Outside admin mode the count is hidden from the title.
        String profileListingText;
        if (adminMode)
        {
            profileListingText= "User Profiles (" + profileNames.size() + "):";
        }
        else
        {
            profileListingText = "User Profiles (Hidden):";
        }
        profilesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), profileListingText, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));

        // split each "name~status" entry and store the status to a hash table
        Hashtable profileIndexTable = new Hashtable(profileNames.size());
        // Entries must be "name~status" with an integer status. An entry without "~" makes
        // substring(0, -1) throw, and a non-numeric status makes the Integer constructor throw.
        // Either way the vector has already been cleared. Example: "Ann Lee~2" gives name "Ann
        // Lee" and status 2.
        Object[] profileIndexList = profileNames.toArray();
        profileNames.clear();

        for (int z = 0; z < profileIndexList.length; z++)
        {
            String profileIndexData = (String)profileIndexList[z];
            int colorIndex = profileIndexData.indexOf("~");
            String profileStatusIndex = profileIndexData.substring(colorIndex + 1);
            // The split is at the first "~", so a name cannot contain "~"; everything after it is
            // parsed as the status.
            String name = profileIndexData.substring(0, colorIndex);

            // store status to hash table for quick lookup
            profileIndexTable.put(name, new Integer(profileStatusIndex));

            // add new name to vector
            profileNames.add(name);
        }

        // trim profile name vector
        profileNames.trimToSize();

        // set custom renderer and update list status indicators
        profileList.setCellRenderer(new ColorListRenderer(profileIndexTable, profileNames.size()));
        // The renderer is installed before the model so the new rows are drawn with the status
        // table built above.
        profileList.setModel(new MainListModel(this));
    }

    /**Read the current date and set all date fields to their default values.
     */
    private void setDateFields()
    {
        // Here genderBox serves as the start-month box, ethnicityBox as the start-year box and
        // maritalBox as the start-day box, as in updateStartDays.
        CalDate today = dateModel.today();

        // Month boxes list January at index 0, so month m is at index m - 1.
        genderBox.setSelectedIndex(today.month - 1);
        // The start-year box lists years descending from dateModel.maxYear. With maxYear equal to
        // the current year, index 0 is this year.
        ethnicityBox.setSelectedIndex(dateModel.maxYear - today.year);
        maritalBox.setSelectedIndex(today.day - 1);
        int currentYear = today.year;
        CalDate defaultDate = dateModel.createDate(1, 1, 1970);
        birthMonthBox.setSelectedIndex(defaultDate.month - 1);
        birthDayBox.setSelectedIndex(defaultDate.day - 1);
        // The birth-year box lists years descending from the current year, so 1970 is at index
        // currentYear - 1970. For example, a current year 54 years after 1970 gives index 54.
        birthYearBox.setSelectedIndex(currentYear - defaultDate.year);
    }

    /**
     * Updates the start day combo box for the selected start month and year.
     */
    private void updateStartDays()
    {
        String[] date;
        String newDay;
        // read date values
        int month = genderBox.getSelectedIndex() + 1;
        int year = dateModel.defaultYear;
        // A non-numeric year item falls back to dateModel.defaultYear rather than failing.
        try
        {
            year = Integer.parseInt((String)ethnicityBox.getSelectedItem());
        }
        catch (NumberFormatException e) {} // keep default year

        // update combo box beginning with first day of starting month
        CalDate start = dateModel.createDate(month, 1, year);
        // The year is part of the calculation so that February gets the right day count in leap
        // years.
        int maxDays = dateModel.daysInMonth(start);
        date = new String[maxDays];

        for (int x = 0; x < maxDays; x++)
        {
            newDay = new String(x + 1 + "");
            date[x] = newDay;
        }

        // set new day model
        maritalBox.setModel(new DefaultComboBoxModel(date));
    }

    /**
     * Updates the birth day combo box for the selected birth month and year.
     */
    private void updateBirthDays()
    {
        String[] date;
        String newDay;
        // read date values
        int month = birthMonthBox.getSelectedIndex() + 1;
        // Same rebuild as updateStartDays, except a non-numeric birth year falls back to 1970.
        int year = 1970;
        try
        {
            year = Integer.parseInt((String)birthYearBox.getSelectedItem());
        }
        catch (NumberFormatException e) {} // keep default year

        // update combo box beginning with first day of starting month
        CalDate start = dateModel.createDate(month, 1, year);
        int maxDays = dateModel.daysInMonth(start);
        date = new String[maxDays];

        for (int x = 0; x < maxDays; x++)
        {
            newDay = new String(x + 1 + "");
            date[x] = newDay;
        }

        //set new day model
        birthDayBox.setModel(new DefaultComboBoxModel(date));
    }

    /**
     * Encodes the image as JPEG bytes.
     *
     * @param image Specified image.
     * @return Returned array of bytes, or null if encoding fails.
     */
    private static byte[] toJpegBytes(BufferedImage image)
    {
        byte[] bytes = null;
        ByteArrayOutputStream byteos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(byteos);

        try
        {
            // Any IOException yields null instead of bytes.
            ImageIO.write(image, "jpg", dos);
            bytes = byteos.toByteArray();
            byteos.close();
            dos.close();
        }
        catch (IOException ex) {}

        return bytes;
    }

    /**Loads an image from the specified path, scales it down if needed and stores it in the image table.
     *
     * @param fileName Name of file to load.
     * @return Returned name of the stored image record.
     */
    private String importImage(String fileName)
    {
        Image origImage;
        double wid, hgt;
        double scaledWid, scaledHgt;
        File file=new File(fileName);
        // Record names are the current time to the second plus the source file's extension. Two
        // imports within the same second get the same name.
        DateFormat df = new SimpleDateFormat("MMddyyyyhhmmss");
        // A path with no "." makes substring(-1) throw outside the try block. The exception
        // reaches the caller, and chooseImage reports it as an invalid file name.
        String cleanString = df.format(new Date()) + fileName.substring(fileName.lastIndexOf("."));
        try
        {
            InputStream is = new FileInputStream(file);

            // Get the size of the file
            long length = file.length();

            // Create the byte array to hold the data
            byte[] bytes = new byte[(int) length];

            // Read in the bytes
            int offset = 0;
            int numRead = 0;
            // The read loop is needed because a single read may return fewer bytes than requested.
            // A -1 result ends it early, and the check below then fails.
            while (offset < bytes.length
                    && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
                offset += numRead;
            }

            // Ensure all the bytes have been read in
            if (offset < bytes.length) {
                throw new IOException("Could not completely read file "+file.getName());
            }

            // Close the input stream
            is.close();
            byte[] imgData = bytes;
            is.close();
            // The record is created before decoding or scaling, so it exists even if a later step
            // throws.
            appWindow.insertRecord(cleanString, "imageDataTable");
            // ImageIcon loads from the byte array before returning, so the width and height below
            // are known.
            origImage = new ImageIcon(imgData).getImage();
            wid = origImage.getWidth(null);
            hgt = origImage.getHeight(null);
            scaledWid = wid;
            scaledHgt = hgt;

            // Images of at most 120 pixels on both sides are stored as the original file bytes.
            // Larger ones are re-encoded as a JPEG that fits in 120 by 120 with the aspect ratio
            // kept. Example: 400x200 starts as 120x120, and because 1 < 2 the height becomes 120 /
            // 2 = 60, giving 120x60. Example: 240x100 becomes 120x50.
            if ((wid > 120.0) || (hgt > 120.0))
            {
                if (wid > 120.0)
                {
                    scaledWid = 120.0;
                }

                if (hgt > 120.0)
                {
                    scaledHgt = 120.0;
                }

                double ratio = wid / hgt;
                if (scaledWid / scaledHgt < ratio)
                {
                    scaledHgt = (int)(scaledWid / ratio);
                }
                else
                {
                    scaledWid = (int)(scaledHgt * ratio);
                }
                BufferedImage jpegImage = new BufferedImage((int)scaledWid,(int)scaledHgt, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = jpegImage.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(origImage, 0, 0, (int)scaledWid, (int)scaledHgt, null);
                imgData = toJpegBytes(jpegImage);
            }
            appWindow.writeDatabaseBytes(cleanString, "imagedata", "imageDataTable", imgData);
        }

        catch (Exception e)
        {
            // On failure the message is shown and the generated name is still returned.
            new MessageDialog2(appWindow, "Error Message", false, "<html><b>" + e + "</b></html>").setVisible(true);
        }

        return cleanString;
    }

    /**
     * Lets user choose the image for entry.
     */
    final void chooseImage()
    {
        try
        {
            // The extension list only filters the chooser view; a typed path bypasses it.
            String extensions[] = new String[] {"jpg", "jpeg", "png", "gif", "png"};
            CsvFileFilter filter = new CsvFileFilter(extensions, "Image Files");

            // retrieve and show dialog
            JFileChooser fc = new JFileChooser();
            fc.setCurrentDirectory(new File(System.getProperty("user.home").replace('\\', '/') + "/Desktop/"));
            fc.setFileFilter(filter);
            fc.setDialogTitle("Open...");

            if (fc.showOpenDialog(appWindow) == JFileChooser.APPROVE_OPTION)
            {
                String fileName = fc.getSelectedFile().getPath();

                appWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                // attempt to store image
                boolean imageSuccess = true;
                File temp;
                ImageIcon fileImage;
                int check;

                // get runtime access
                Runtime runtime = Runtime.getRuntime();

                // file handle for the chosen path
                temp = new File(fileName);

                // check for errors in image file
                if (temp.exists())
                {
                    // This is a rough guard that compares the file size with the heap currently
                    // free, before the whole file is read into memory.
                    if (temp.length() >= runtime.freeMemory())
                    {
                        imageSuccess = false;
                        new MessageDialog2(appWindow, "Error Message", false, "<html><b>Could not load image. Not enough memory. Try reducing image size to less than 1 MB with a photo editing application.</b></html>").setVisible(true);
                    }
                    else
                    {
                        // The image is decoded once here only to validate it, and importImage
                        // decodes it again.
                        fileImage = new ImageIcon(fileName);
                        check = fileImage.getImageLoadStatus();

                        if ((check == java.awt.MediaTracker.ERRORED) ||
                            (check == java.awt.MediaTracker.ABORTED))
                        {
                            imageSuccess = false;
                            new MessageDialog2(appWindow, "Error Message", false, "<html><b>Invalid format or file too large. Image must be jpg, png or gif. Try reducing image size first.</b></html>").setVisible(true);
                        }
                    }
                }
                else
                {
                    imageSuccess = false;
                    new MessageDialog2(appWindow, "Error Message", false, "<html><b>Cannot open image file. File not found.</b></html>").setVisible(true);
                }

                // show image file and save it
                if (imageSuccess)
                {
                    // importImage returns the stored record name, which replaces the file path
                    // before loading it back from the database.
                    fileName = importImage(fileName);
                    loadImage(fileName);
                }

                appWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
        catch (Exception e)
        {
            new MessageDialog2(appWindow, "Error Message", false, "<html><b>Invalid file name.</b></html>").setVisible(true);
        }
    }

    /**
     * Loads the image stored under the specified record name.
     *
     * @param fileName Name of the image record to load.
     */
    private void loadImage(String fileName)
    {
        byte[] imageBytes;
        ImageIcon image;
        // The image is shown from the stored bytes, so the display matches what was saved,
        // including any downscaling.
        imageBytes=appWindow.readDatabaseBytes(fileName, "imagedata", "imageDataTable");

        image = new ImageIcon(imageBytes);

        // save image
        pendingImage = new ImageData();
        pendingImage.fileName = fileName;
        pendingImage.caption = "";
        pendingImage.orientation = 0;
        pendingImage.opacity = 100;
        pendingImage.image = image.getImage();
        pendingImage.thumbnail = null;
        pendingImage.imageLabel = null;

        refreshImagePanel();
    }

    /**
     * Scales image to thumbnail requirements.
     *
     * @param thumb Specifies image to scale down.
     * @param preferredWidth Preferred width of stored image.
     * @param preferredHeight Preferred height of stored image.
     */
    private static ImageIcon scaleToThumbnail(Image thumb, double preferredWidth, double preferredHeight)
    {
        double origWidth = thumb.getWidth(null);
        double origHeight = thumb.getHeight(null);
        // Scales to fit the preferred box while keeping the aspect ratio, enlarging smaller images
        // as well. Example: 120x60 into 120x120 gives ratio 2 > 1, so the height becomes 60.
        // Example: 60x30 becomes 120x60.
        double ratio = origWidth / origHeight;
        double prefRatio = preferredWidth / preferredHeight;
        double scaledWidth = preferredWidth;
        double scaledHeight = preferredHeight;

        if (prefRatio < ratio)
        {
            scaledHeight = (int)(preferredWidth / ratio);
        }
        else
        {
            scaledWidth = (int)(ratio * preferredHeight);
        }

        BufferedImage iconImage = new BufferedImage((int)scaledWidth, (int)scaledHeight,
           BufferedImage.TYPE_INT_RGB);
        Graphics2D g = iconImage.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        g.drawImage(thumb, 0, 0, (int)scaledWidth, (int)scaledHeight, null);
        ImageIcon scaledImage = new ImageIcon(iconImage);

        return scaledImage;
    }

    /**
     * Creates an ImageIcon with rounded corners.
     *
     * @param sourceImg Specifies source image to process.
     * @param outputWidth Desired width.
     * @param outputHeight Desired height.
     */
    private static ImageIcon roundCornerIcon(Image sourceImg, int outputWidth, int outputHeight)
    {
        int imgWidth = sourceImg.getWidth(null);
        int imgHeight = sourceImg.getHeight(null);
        int curveSize = 20;

        // A non-positive or oversized output size falls back to the image size, so the result
        // never exceeds the source.
        if ((outputWidth <= 0) || (outputWidth > imgWidth))
        {
            outputWidth = imgWidth;
        }

        if ((outputHeight <= 0) || (outputHeight > imgHeight))
        {
            outputHeight = imgHeight;
        }

        // ARGB is required so the corners outside the rounded shape can stay transparent.
        BufferedImage targetImage = new BufferedImage(outputWidth, outputHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = targetImage.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        graphics.fill(new RoundRectangle2D.Double(0, 0, outputWidth, outputHeight, curveSize, curveSize));
        // With SrcIn, the image is kept only where the rounded rectangle was filled, which cuts
        // off the corners.
        graphics.setComposite(AlphaComposite.SrcIn);
        // The negative offsets centre the image when the output is smaller than the source,
        // cropping equally on each side.
        graphics.drawImage(
           sourceImg,
           -((imgWidth - outputWidth) / 2),
           -((imgHeight - outputHeight) / 2),
           imgWidth,
           imgHeight,
           null
        );

        // draw a thin border in the look and feel's border color, if it defines one
        Color borderColor = UIManager.getColor( "Component.borderColor" );
        if (borderColor != null)
        {
           graphics.setComposite( AlphaComposite.SrcOver );
           graphics.setColor( borderColor );
           graphics.setStroke( new BasicStroke( 1f ) );
           // The half-pixel inset and the reduced size keep the 1-pixel stroke inside the image
           // bounds.
           graphics.draw( new RoundRectangle2D.Double( 0.5D, 0.5D, outputWidth - 1D, outputHeight - 1D, curveSize, curveSize ) );
        }

        graphics.dispose();

        return new ImageIcon(targetImage);
    }

    /**
     * Refreshes the Image Panel.
     */
    final void refreshImagePanel()
    {
        imagePanel.removeAll();

        // Display is always 120x120 at most with rounded corners, whatever the stored size.
        if (pendingImage != null)
        {
            ImageIcon displayImage = scaleToThumbnail(pendingImage.image, 120.0, 120.0);
            displayImage = roundCornerIcon(displayImage.getImage(), displayImage.getIconWidth(), displayImage.getIconHeight());
            JLabel imageLabel = new JLabel(displayImage);
            pendingImage.imageLabel = imageLabel;
            imagePanel.add(imageLabel);
        }
        else
        {
            imagePanel.add(emptyImageLabel);
        }

        // Needed after swapping children so the panel lays out again and redraws.
        imagePanel.repaint();
        validate();
    }

    /**
     * Shows the pop-up menu on the image panel.
     *
     * @param e Triggering mouse event.
     */
    final void showImageMenu(MouseEvent e)
    {
        JPopupMenu menu = new JPopupMenu();

        if (imagePanel.isEnabled() && MouseUtil.isPopupTrigger(e))
        {
            Point p = MouseUtil.getPoint(e);
            JMenuItem addNew;
            JMenuItem removePrevious;

            addNew = new JMenuItem("Add Image...");
            addNew.addActionListener(new MainActionListener11(this));
            removePrevious = new JMenuItem("Delete Image...");
            removePrevious.addActionListener(new RemoveImageListener(this));

            // Deleting is offered only when an image is loaded.
            if (pendingImage == null)
            {
                removePrevious.setEnabled(false);
            }

            menu.add(addNew);
            menu.add(removePrevious);
            // add color
            Color color = appWindow.theme.color;
            menu.setBackground(color);
            addNew.setBackground(color);
            removePrevious.setBackground(color);
            menu.show(imagePanel, p.x, p.y);
        }
    }

    /**
     * Generates a summary report of the profile.
     */
    private static String buildProfileReport(PersonName profile)
    {
        StringBuilder buf = new StringBuilder();

        buf.append("Name           \t:  ");
        buf.append(profile.firstName);
        buf.append(" ");

        // middleInitial must be non-null. When it is empty, the initial and its period are left
        // out.
        if (!profile.middleInitial.equals(""))
        {
            buf.append(profile.middleInitial);
            buf.append(". ");
        }

        buf.append(profile.lastName);
        buf.append("\n");
        buf.append("\nPERSONAL DATA:\n");
        buf.append("\nGender         \t:  ");
        buf.append(profile.gender);
        buf.append("\nBirth Date     \t:  ");
        buf.append(profile.birthMonth);
        buf.append(" ");
        buf.append(profile.birthDay);
        buf.append(", ");
        buf.append(profile.birthYear);
        buf.append("\nStart Date     \t:  ");
        buf.append(profile.startMonth);
        buf.append(" ");
        buf.append(profile.startDay);
        buf.append(", ");
        buf.append(profile.startYear);
        buf.append("\n");
        buf.append("\nFITNESS:\n");
        buf.append("\nWeight         \t:  ");
        buf.append(profile.fitnessWeight);
        buf.append("\nBody Fat       \t:  ");
        buf.append(profile.fatBodyFat);
        buf.append("\nBMI            \t:  ");
        buf.append(profile.fatBmi);
        buf.append("\nBMR            \t:  ");
        buf.append(profile.fatBmr);
        buf.append("\nBlood Pressure \t:  ");
        buf.append(profile.fatSystolic);
        buf.append("/");
        buf.append(profile.fatDiastolic);
        buf.append("\nRest H. Rate:  \t:  ");
        buf.append(profile.fatHeight);
        buf.append("\nNotes          \t:  ");
        buf.append(profile.fatNumber);
        buf.append("\n");
        buf.append("\nFITNESS GOALS:\n");
        buf.append("\nWeight         \t:  ");
        buf.append(profile.goalWeight);
        buf.append("\nBody Fat       \t:  ");
        buf.append(profile.goalBodyFat);
        buf.append("\nBMI            \t:  ");
        buf.append(profile.goalBmi);
        buf.append("\nRest H. Rate:  \t:  ");
        buf.append(profile.goalHeight);
        buf.append("\nBlood Pressure \t:  ");
        buf.append(profile.goalSystolic);
        buf.append("/");
        buf.append(profile.goalDiastolic);
        buf.append("\nNotes          \t:  ");
        buf.append(profile.goalNumber);
        buf.append("\n");
        buf.append("\nNUTRITION GOALS:\n");
        buf.append("\nCalories       \t:  ");
        buf.append(profile.goalCalories);
        buf.append("\nProtein        \t:  ");
        buf.append(profile.goalProtein);
        buf.append("\nCarbs.         \t:  ");
        buf.append(profile.goalCarbs);
        buf.append("\nFat            \t:  ");
        buf.append(profile.goalFat);
        buf.append("\nSugar          \t:  ");
        buf.append(profile.goalSugar);
        buf.append("\nSodium         \t:  ");
        buf.append(profile.goalSodium);
        buf.append("\nCholesterol    \t:  ");
        buf.append(profile.goalCholesterol);
        buf.append("\nFiber          \t:  ");
        buf.append(profile.goalFiber);
        buf.append("\nPoints         \t:  ");
        buf.append(profile.goalPoints);
        buf.append("\nWater          \t:  ");
        buf.append(profile.goalWater);
        buf.append("\n");
        buf.append("\nNOTES:\n");
        buf.append("\n");
        buf.append(profile.remarks);
        buf.append("\n");
        return buf.toString();
    }

    /**Shows the profile dialog for the profile currently in the form.
     */
    final void openProfileDialog(boolean isImperial)
    {
        EquipmentPanel rp;

        // Only the isImperial case passes this dialog as the data source; otherwise null is
        // passed.
        if (isImperial)
        {
            rp = new EquipmentPanel(appWindow, true, this, buildProfileFromForm());
        }
        else
        {
            rp = new EquipmentPanel(appWindow, true, null, buildProfileFromForm());
        }

        rp.setVisible(true);
    }

    /**
     * Shows a dialog with the given list and lets the user pick an entry.
     *
     * @return Returns the chosen entry, or null if none was chosen.
     */
    private String chooseGroup(Vector groups, String title)
    {
        String originalGroup = null;

        // Returns null either when the list is empty (after telling the user) or when the picker
        // closes without a choice. Callers then do nothing.
        if (groups.isEmpty())
        {
            new MessageDialog2(appWindow, "Message", false, "<html><b>No groups available. To create them, select ADD on the groups tab.</b></html>").setVisible(true);
        }
        else
        {
            GroupPicker groupPicker = new GroupPicker(appWindow, groups, title);
            groupPicker.setVisible(true);
            originalGroup = groupPicker.selectedGroup;
            groupPicker.dispose();
        }

        return originalGroup;
    }

    /**
     * Assigns the selected users to a group of their choice.
     */
    final void addUsersToGroup()
    {
        Object[] selectedProfiles = profileList.getSelectedValues();
        // The group is picked before the selection is checked, so the picker still appears with no
        // users selected.
        String group = chooseGroup(allGroups, "Add User(s) to Group");
        if (group != null)
        {
            if (selectedProfiles != null) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                for (int i = 0; i < selectedProfiles.length; i++) {
                    String name = (String) selectedProfiles[i];
                    String prof = appWindow.readDatabase(name, "profile", "privateDataTable", true);
                    PersonName profile = (PersonName) profileCatalog.loadProfile(prof);
                    // A profile is rewritten only when the group is actually added, so repeat
                    // assignments do not duplicate entries.
                    if ((profile != null) && !profile.interestList.contains(group))
                    {
                        profile.interestList.add(group);
                        appWindow.writeDatabase(name, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");
                    }
                }

                // Reloads the form so the selected profile shows the updated stored data.
                loadSelectedProfile();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Removes the selected users from a group of their choice.
     */
    final void removeUsersFromGroup()
    {
        Object[] selectedProfiles = profileList.getSelectedValues();
        String group = chooseGroup(allGroups, "Remove User(s) From Group");
        if (group != null)
        {
            if (selectedProfiles != null) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                for (int i = 0; i < selectedProfiles.length; i++) {
                    String name = (String) selectedProfiles[i];
                    String prof = appWindow.readDatabase(name, "profile", "privateDataTable", true);
                    PersonName profile = (PersonName) profileCatalog.loadProfile(prof);
                    // Only profiles that hold the group are rewritten.
                    if ((profile != null) && profile.interestList != null && profile.interestList.contains(group))
                    {
                        profile.interestList.remove(group);
                        appWindow.writeDatabase(name, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");
                    }
                }
                loadSelectedProfile();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Assigns the selected users to an admin of their choice.
     */
    final void assignAdminToUsers()
    {
        Object[] selectedProfiles = profileList.getSelectedValues();
        // The choices come from the session's profile index rather than allGroups.
        String adminName = chooseGroup(session.profileIndex.getGroupChoices(true), "Select Admin to Manage User(s)");

        if (adminName != null)
        {
            if (selectedProfiles != null) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));

                for (int i = 0; i < selectedProfiles.length; i++) {
                    String name = (String) selectedProfiles[i];
                    String prof = appWindow.readDatabase(name, "profile", "privateDataTable", true);
                    PersonName profile = (PersonName) profileCatalog.loadProfile(prof);

                    // Stores the chosen admin name in goalActivity and writes only when it
                    // differs.
                    if ((profile != null) && !profile.goalActivity.equals(adminName)) {
                        profile.goalActivity = adminName;
                        appWindow.writeDatabase(name, "profile",
                                "privateDataTable", "<record>" + profile.toXml() + "</record>");
                    }
                }
                loadSelectedProfile();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Shows the right-click pop-up menu on the profile list panel.
     *
     * @param e Triggering mouse event.
     */
    final void showUsersMenu(MouseEvent e)
    {
        // The menu is shown only above access level 1.
        if (accessLevel > 1)
        {
            JPopupMenu menu = new JPopupMenu();

            if (MouseUtil.isPopupTrigger(e))
            {
                Point p = MouseUtil.getPoint(e);
                JMenuItem assignToGroup = new JMenuItem("Assign Selected Users to Group...");
                assignToGroup.addActionListener(new MainActionListener12(this));
                JMenuItem assignAdmin = new JMenuItem("Assign Admin to Manage Selected Users...");
                assignAdmin.addActionListener(new MainActionListener13(this));
                JMenuItem removeFromGroup = new JMenuItem("Remove Selected Users From Group...");
                removeFromGroup.addActionListener(new MainActionListener14(this));
                menu.add(assignToGroup);
                menu.add(assignAdmin);
                menu.add(removeFromGroup);

                // add color
                Color color = appWindow.theme.color;
                menu.setBackground(color);
                assignToGroup.setBackground(color);
                removeFromGroup.setBackground(color);
                assignAdmin.setBackground(color);
                menu.show(profileList, p.x, p.y);
            }
        }
    }

}
