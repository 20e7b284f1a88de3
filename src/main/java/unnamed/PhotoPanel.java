package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Shows up to three journal photos as labels in a scrolling flow; each entry's image bytes are
 * stored in the database under a generated file name.
 */
public class PhotoPanel extends JPanel {

  public JPanel photosPanel;
  private JScrollPane scrollPane;
  private JPanel spacer;
  private JPanel imagesPanel;
  
  private final int spacing = 3;
  private final int spacerSize = 3; // Size of spacer panel (in pixels).
  private final int borderSize = 5; // Border size of panel (in pixels).
  private final int maxPreviewSize = 275; // Max percent in resizing of images.
  private final int zoomStep = 5; // Percent step in increasing/decreasing image size.
  private final int defaultPreviewSize = 75; // Default display size in percent of the original image.
  private final int maxOriginalWidth = 1500; // Scaled images at least this wide are not enlarged further.
  private final double maxWidth = 500.0; // Original images with widths larger than this will be resized.
  private final double maxHeight = 500.0; // Original images with heights larger than this will be resized.

  public MainFrame2 frame = null;
  private Session session = null;
  private TagParser tagger = null;
  private DoubleParser idGenerator = null;

  /**
   * Holds ImageData in display order; null means no images, and addEntry creates it on first use.
   */
  public Vector entries = null;
  /**
   * Index into entries, with -1 for no selection; hoverIndex uses the same convention.
   */
  public int selectedIndex = -1;
  int hoverIndex = -1;
  Color selectionColor = Color.orange;
  /**
   * Lets clear() skip repeated work; setState resets it after loading.
   */
  boolean cleared = false;
  private boolean memoryWarned = false;

  public PhotoPanel(MainFrame2 frame, Session session) {

    this.frame = frame;
    this.session = session;
    this.tagger = new TagParser();
    this.idGenerator = new DoubleParser();
    
    photosPanel = new JPanel();
    spacer = new JPanel();
    scrollPane = new JScrollPane();
    imagesPanel = new JPanel();

    setBackground(new Color(143,186,228));
    setBorder(javax.swing.BorderFactory.createEmptyBorder(borderSize,borderSize,borderSize,borderSize));
    setMinimumSize(new java.awt.Dimension(10, 100));
    setPreferredSize(new java.awt.Dimension(600, 400));
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    photosPanel.setBackground(new Color(143,186,228));
    photosPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Photos:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 11), new Color(51, 51, 51)));
    photosPanel.setFont(new Font("Helvetica Neue", Font.PLAIN, 11)); // NOI18N
    photosPanel.setMinimumSize(new java.awt.Dimension(100, 100));
    // An oversized preferred size lets the photos panel take all the room the vertical box layout
    // offers.
    photosPanel.setPreferredSize(new java.awt.Dimension(32767, 32767)); // NOI18N
    photosPanel.setLayout(new BorderLayout());

    spacer.setMaximumSize(new java.awt.Dimension(spacerSize, spacerSize));
    spacer.setMinimumSize(new java.awt.Dimension(spacerSize, spacerSize));
    spacer.setPreferredSize(new java.awt.Dimension(spacerSize, spacerSize));
    photosPanel.add(spacer, BorderLayout.WEST);

    scrollPane.setFont(new Font("Helvetica Neue", Font.PLAIN, 11)); // NOI18N
    scrollPane.setMinimumSize(new java.awt.Dimension(32767, 32767));
    scrollPane.setPreferredSize(new java.awt.Dimension(32767, 32767));
    imagesPanel.setBackground(java.awt.Color.white);
    imagesPanel.setForeground(new Color(51, 51, 51));
    imagesPanel.setFont(new Font("Helvetica Neue", Font.PLAIN, 11)); // NOI18N
    imagesPanel.setMaximumSize(new java.awt.Dimension(1600, 5000));
    imagesPanel.setMinimumSize(new java.awt.Dimension(1600, 5000));
    // The fixed 1600 by 5000 size makes the flow layout wrap at 1600 pixels and gives the scroll
    // pane that whole area to scroll.
    imagesPanel.setPreferredSize(new java.awt.Dimension(1600, 5000)); 
    imagesPanel.addMouseListener(new PhotoMouseListener(this));
    imagesPanel.addMouseMotionListener(new PhotoMouseMotionListener(this));
    imagesPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    scrollPane.setViewportView(imagesPanel);
    photosPanel.add(scrollPane, BorderLayout.CENTER);
    add(photosPanel);

    
    // Set theme specific colors.
    // Theme colors are applied last so they override the defaults set above, including the titled
    // border.
    Color panelBG = frame.theme.panelBackground;
    Color fieldBG = frame.theme.fieldBackground;
    Color labelFG = frame.theme.labelForeground;

    photosPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(panelBG), "Photos:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), labelFG));

    selectionColor = frame.theme.accentColor;

    setBackground(panelBG);
    photosPanel.setBackground(panelBG);
    spacer.setBackground(panelBG);
    imagesPanel.setBackground(fieldBG);
    
  } // Constructor.

  
  /*
   * Returns value as StringList XML entry.
   */
  public final StringList getState() {

    // One XML string per non-null entry, in display order; an empty list when there are no
    // entries.
    StringList sl = new StringList();

      ImageData temp = null;
      if (entries != null) {
        Enumeration e = entries.elements();
        while (e.hasMoreElements()) {
          if ((temp = (ImageData) e.nextElement()) != null)
            sl.items.add(temp.toXml());
        }
      } // If entries has data.      

    return sl;

  } // GetState method.


  /**
   * Sets value from StringList entry.
   */
  public final void setState(StringList sl) {

    if (sl != null) {
      // Asks for a collection before the stored images are decoded.
      Runtime.getRuntime().gc();

      String entry = null;
      Enumeration e = sl.items.elements();
      // Loaded entries are appended to any already present; the f, d, r and s tags supply file
      // name, description, rotation and size percent.
      while (e.hasMoreElements()) {
        entry = (String) e.nextElement();
        if (entry != null) {
          addEntry(tagger.extractText(entry,"<f>","</>"), tagger.extractText(entry,"<d>","</>"), tagger.extractNumber(entry,"<r>","</>"), tagger.extractNumber(entry,"<s>","</>"));
        }
      } // while.

      refresh();
      // Marks the panel as holding data so the next clear() runs.
      cleared = false;

    } // If state list is not null.

    
    // Runs even when the list is null.
    onChange(); // Reflect any data changes.

  } // SetState method.

  
  /**
   * Clears the photo panel.
   */
  public final void clear() {

    if (!cleared) {
      entries = null;
      // Refreshing with null entries empties the images panel.
      refresh();
      scrollPane.getHorizontalScrollBar().setValue(0);
      scrollPane.getVerticalScrollBar().setValue(0);
      cleared = true;
      selectedIndex = -1;
      hoverIndex = -1;
    }

  } // Clear method.


  /**
   * Updates mouse hover action.
   */
  final void updateHover(MouseEvent me) {

    boolean found = false;
    ImageData temp;

    if (entries != null) {
      int i = 0;
      Enumeration e = entries.elements();
      while (e.hasMoreElements()) {
        // Label bounds are in imagesPanel coordinates, matching the events from the listeners
        // attached to imagesPanel; the first label containing the point wins and is selected.
        if (((temp = (ImageData) e.nextElement()) != null) && (temp.label != null) && (temp.label.getBounds().contains(me.getPoint()))) {
          found = true;
          if ((hoverIndex >= 0) && (hoverIndex != i)) ((ImageData) entries.elementAt(hoverIndex)).label.setBorder(new LineBorder(Color.white, 3));
          hoverIndex = i;
          selectedIndex = i;
          temp.label.setBorder(new LineBorder(selectionColor, 3));
          break;
        }
        i++;
      } // While.
     
      // Leaving every label restores the last hovered label's white border and drops both
      // selection and hover.
      if (!found && (hoverIndex >= 0)) {
        ((ImageData) entries.elementAt(hoverIndex)).label.setBorder(new LineBorder(Color.white, 3));
        selectedIndex = -1;
        hoverIndex = -1;
      }
      
      onChange();  

    }

  } // UpdateHover method.


  /**
   * Adds image to panel.
   */
  public final void addImage() {

    // At most three images per panel; the Add Image menu item is always enabled, so the limit is
    // enforced here.
    if ((entries != null) && (entries.size() >= 3)) {
      new ConfirmDialog2(frame, "Message", false, "<html><b>Cannot add more than 3 images.</b></html>").setVisible(true);
      return;
    }
    
    try {

      String path = "";
      
        // Get filename.
        String[] suffixes = { "jpg", "jpeg", "png", "gif", "png" };
        CsvFileFilter filter = new CsvFileFilter(suffixes, "Image Files");
        
        JFileChooser fc = new JFileChooser();
        fc.setCurrentDirectory(new File(System.getProperty("user.home").replace('\\','/') + "/Desktop/"));
        fc.setFileFilter(filter); // Only image files.
        fc.setDialogTitle("Open...");
        int returnVal = fc.showOpenDialog(frame);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
          path = fc.getSelectedFile().getPath();
        } else return;

      
      frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      
      // Check file length against available memory.
      ImageIcon ii = null;
      String filename1 = path;
      boolean loadImage = true;
      Runtime rt = Runtime.getRuntime();
      File photoFile = new File(filename1);
      if (!photoFile.exists()) {
        loadImage = false;
        new ConfirmDialog2(frame, "Error Message", false, "<html><b>Cannot open image file. File not found.</b></html>").setVisible(true);
      } else if (photoFile.length() >= rt.freeMemory()) {
        loadImage = false;
        new ConfirmDialog2(frame, "Error Message", false, "<html><b>Could not load image. Not enough memory. Try reducing image size to less than 1 MB with a photo editing application.</b></html>").setVisible(true);
      } else {
        // ImageIcon loads the file synchronously, so the load status is final here.
        ii = new ImageIcon(filename1);
        int status = ii.getImageLoadStatus();
        if ((status == MediaTracker.ERRORED) || (status == MediaTracker.ABORTED)) {
          loadImage = false;
          new ConfirmDialog2(frame, "Error Message", false, "<html><b>Invalid format or file too large. Image must be jpg, png or gif. Try reducing image size first.</b></html>").setVisible(true);
        }
      }
      
      
      
      if (loadImage) {
        // The file is copied into the database and then read back from there under its new name;
        // new images start unrotated at the default preview size.
        String importedName = importFile(path);
        if (importedName != null) {
          addEntry(importedName,"",0,defaultPreviewSize);
          refresh();
        }
      }
      
      frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      
    } catch (Exception e) {
      frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      new ConfirmDialog2(frame, "Error Message", false, "<html><b>Invalid file name.</b></html>").setVisible(true);
    }

  } // AddImage method.


  // Encodes the image as JPEG bytes, or returns null on failure.
  private static byte[] encodeJpeg(BufferedImage bimg) {

    byte[] newBytes = null;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream outStream = new DataOutputStream(bos);

    try {
      ImageIO.write(bimg,"jpg",outStream);
      newBytes = bos.toByteArray(); // Get bytes.
      bos.close();
      outStream.close();
    } catch(IOException e) { } // Do nothing.

    // Return.
    return newBytes;

  } // EncodeJpeg method.

  
  /**
   * Loads the image bytes from the database and adds a new entry to the list.
   */
  private void addEntry(String filename, String description, int rotation, int size) {

    // Image data comes from the database, not from the original file, so entries restored by
    // setState need no file on disk.
    byte[] bytes = frame.readDatabaseBytes(filename,"imagedata","imageDataTable"); // Import bytes.
    ImageIcon icon = new ImageIcon(bytes);

    // Add data to new entry.
    ImageData ii = new ImageData();
    ii.fileName = filename;
    ii.description = description;
    ii.rotation = rotation;
    ii.size = size;
    ii.image = icon.getImage();
    // scaledImage and label are filled in by refresh().
    ii.scaledImage = null;

    ii.label = null;

    if (entries == null) entries = new Vector();
    entries.add(ii);
    cleared = false;

  } // Add entry.


  /**
   * Scales to a percent of the original size and turns by 0, 90, 180 or 270 degrees; any other
   * angle gets no matching translation. Example: 400 by 300 at 75 percent gives 300 by 225.
   */
  private static ImageIcon scaleImage(Image img, int rotation, int percent) {

    int w = img.getWidth(null), h = img.getHeight(null);

    double ratio = (double) w / (double) h;
    double nw = w * (percent/100d);
    double nh = h * (percent/100d);
    // Keeps the original aspect ratio after truncation to whole pixels.
    if ((nw/nh) < ratio) {
      nh = (int) (nw / ratio);
    } else {
      nw = (int) (nh * ratio);
    }

    // Create a buffered image.
    BufferedImage tempImg = new BufferedImage((int) nw, (int) nh, BufferedImage.TYPE_INT_RGB);    
    // Quarter turns swap the canvas width and height.
    if (rotation == 90 || rotation == 270) tempImg = new BufferedImage((int) nh, (int) nw, BufferedImage.TYPE_INT_RGB);
  
    // Rotate image.
    Graphics2D graphics2D = tempImg.createGraphics();
    graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    // Each translation moves the rotated picture back into the canvas; at 90 degrees a point (x,
    // y) lands at (nh - y, x).
    if (rotation == 90) graphics2D.translate(nh,0d);
    else if (rotation == 270) graphics2D.translate(0d,nw);
    else if (rotation == 180) graphics2D.translate(nw,nh); 
    if (rotation > 0) graphics2D.rotate(Math.toRadians(rotation));
    // Drawn at the unrotated size; the transform set above does the turning.
    graphics2D.drawImage(img, 0, 0, (int) nw, (int) nh, null);
     
    // Create scaled image for display purposes.
    Image iconImage = tempImg;

    ImageIcon icon = new ImageIcon(iconImage);
    return icon;

  } // ScaleImage method.


  /**
   * Draws all the scaled images to the panel.
   */
  final void refresh() {

    // Every call rebuilds all labels from the entries, so label and scaledImage always reflect the
    // latest size, rotation and description.
    imagesPanel.removeAll();

    if (entries != null) {
      int i = 0;
      ImageData temp = null;
      Enumeration e = entries.elements();
      while (e.hasMoreElements()) {
        if ((temp = (ImageData) e.nextElement()) != null) {

          try {

            // Add image icon.
            ImageIcon ii = scaleImage(temp.image,temp.rotation,temp.size);
            JLabel jl = new JLabel(ii);
            jl.setText(temp.description);
            jl.setHorizontalTextPosition(SwingConstants.CENTER);
            jl.setVerticalTextPosition(SwingConstants.BOTTOM);
            temp.label = jl;
            temp.scaledImage = ii.getImage();
            imagesPanel.add(jl);
            // The selection border is drawn here and by updateHover, which restores white when the
            // pointer leaves all labels.
            if (i == selectedIndex) temp.label.setBorder(new LineBorder(selectionColor, 3));

          } catch (OutOfMemoryError oome) {

            // Falls back to the default size; the warning and the retry happen once per refresh,
            // and memoryWarned stops the retry from recursing again.
            temp.size = defaultPreviewSize;
            if (!memoryWarned) {
              memoryWarned = true;
              new ConfirmDialog2(frame, "Error Message", false, "<html><b>Not enough memory to properly display image. Image will be reset to default size.</b></html>").setVisible(true);
              refresh();
              return;
            }

          } catch (Exception e2) {

            // Any other failure, such as a width or height that scales to zero pixels, leaves the
            // panel empty; the entries are kept.
            imagesPanel.removeAll();
            break;

          }

        } // Temp != null

        i++;

      } // While.

    }

    // Reset so a later refresh can warn again.
    memoryWarned = false;

    imagesPanel.repaint();
    validate();
    
    onChange(); // Reflect any data changes.

  } // Refresh method.


  /**
   * Swaps position
   */
  public final void moveUp() {

    // The image moves one slot earlier and the selection follows it; hover, if set, tracks the
    // moved image too.
    if (selectedIndex > 0) {
      ImageData temp = (ImageData) entries.elementAt(selectedIndex);
      entries.removeElementAt(selectedIndex);
      entries.insertElementAt(temp, selectedIndex - 1);
      selectedIndex = selectedIndex - 1;
      if (hoverIndex >= 0) { hoverIndex = selectedIndex; } // Set equal if it could be moved.
      refresh();
    }

  } // MoveUp method.


  /**
   * Swaps position
   */
  public final void moveDown() {

    // The last image cannot move further down.
    if (selectedIndex < (entries.size() - 1)) {
      ImageData temp = (ImageData) entries.elementAt(selectedIndex);
      entries.removeElementAt(selectedIndex);
      entries.insertElementAt(temp, selectedIndex + 1);
      selectedIndex = selectedIndex + 1;
      if (hoverIndex >= 0) { hoverIndex = selectedIndex; } // Set equal if it could be moved.
      refresh();
    }

  } // MoveDown method.


  /**
   * Edits image description field.
   */
  public final void editDescription() {

    if (selectedIndex >= 0) {
      ImageData ii = (ImageData) entries.elementAt(selectedIndex);
      DescriptionDialog dd = new DescriptionDialog(frame, "Edit Image Description", ii.description);
      dd.setVisible(true);
      // The description changes only when the dialog is accepted.
      if (dd.accepted) {
        ii.description = dd.descriptionField.getText();
        refresh();
      }
    }

  } // EditDescription method.


  /**
   * Rotates selected image to the given number of degrees.
   */
  public final void rotate(int deg) {

    if (selectedIndex >= 0) {
      ImageData ii = (ImageData) entries.elementAt(selectedIndex);
      // Sets an absolute angle; repeated calls do not accumulate.
      ii.rotation = deg;
      refresh();
    }

  } // Rotate method.


  /**
   * Increases the display size of the selected image.
   */
  public final void enlarge() {

    if (selectedIndex >= 0) {
      ImageData ii = (ImageData) entries.elementAt(selectedIndex);
      // Grows by 5 percent only while the displayed width is under 1500 pixels, and never past 275
      // percent; for example 75 becomes 80.
      if (ii.scaledImage.getWidth(null) < maxOriginalWidth) ii.size = ii.size + zoomStep;
      if (ii.size >= maxPreviewSize) { ii.size = maxPreviewSize; }
      refresh();
    }

  } // Enlarge method.


  /**
   * Decreases the display size of the selected image.
   */
  public final void shrink() {

    if (selectedIndex >= 0) {
      ImageData ii = (ImageData) entries.elementAt(selectedIndex);
      ii.size = ii.size - zoomStep;
      // Never below 5 percent.
      if (ii.size <= zoomStep) { ii.size = zoomStep; }
      refresh();
    }

  } // Shrink method.


  /**
   * Copies the image file into the database and returns its stored name.
   */
  private String importFile(String filename) {

    File importFile = new File(filename);

      // Filename ends with .jpg, .gif or .png. Suffixes should have been filtered out in the dialog.
      String temp = (new SimpleDateFormat("HHmmss")).format(new Date());
      CalendarDate date = frame.journalPanel.selectedDate;
      // The stored name is the journal's current date, then the time, then the source file's
      // extension taken from its last dot.
      String importFilename = idGenerator.pad(date.year,2) + idGenerator.pad(date.month,2) + date.day + temp;
      importFilename = importFilename + filename.substring(filename.lastIndexOf("."));


      boolean inserted = false;
      try {

        // Inputs the data from the file.
        InputStream iS = new FileInputStream(importFile);
        byte[] data = new byte[(int)importFile.length()];
        int position = 0;
        int remaining = data.length;
        try {

        // read may return fewer bytes than asked, so this loops until the buffer is full; an early
        // end of stream means the file was shorter than its reported length.
        while (position < data.length) {
         int read = iS.read(data,position,remaining);
         if (read < 0) throw new IOException("Could not completely read file " + importFile.getName());
         position += read;
         remaining -= read;
        }

        } finally {
          iS.close();
        }

        byte[] copyData = data;

          // The record is inserted before resizing; its bytes are written once the final data is
          // known.
          frame.insertRecord(importFilename,"imageDataTable");
          inserted = true;

          // Resize if an image is too big.
          Image img = new ImageIcon(copyData).getImage();
          double w = img.getWidth(null), h = img.getHeight(null);
          double nw = w, nh = h;
          // Fits the image inside 500 by 500 keeping its shape: 1000 by 800 first becomes 500 by
          // 500, then the height is cut to 400, giving 500 by 400.
          if ((w > maxWidth) || (h > maxHeight)) {
            if (w > maxWidth) nw = maxWidth;
            if (h > maxHeight) nh = maxHeight;    
            double ratio = w / h;
            if ((nw/nh) < ratio) nh = (int) (nw / ratio);
            else nw = (int) (nh * ratio);

            // Create resized image.
            BufferedImage tempImg = new BufferedImage((int) nw, (int) nh, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics2D = tempImg.createGraphics();
            graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics2D.drawImage(img, 0, 0, (int) nw, (int) nh, null);
            // Only resized images are re-encoded; the stored name keeps the source extension
            // either way.
            copyData = encodeJpeg(tempImg); // Update copyData with the resized image as JPEG.
          } // Else leave image size as is.

          // Transfer file to database.
          frame.writeDatabaseBytes(importFilename,"imagedata","imageDataTable",copyData);

      } catch (Exception e) {
        // Null is returned after an error, and a record already inserted is removed again.
        if (inserted) frame.deleteRecord(importFilename,"imageDataTable");
        new ConfirmDialog2(frame, "Error Message", false, "<html><b>" + e + "</b></html>").setVisible(true);
        return null;
      }

    return importFilename;

  } // ImportFile method.

  
  /**
   * Called when the panel's data changes; subclasses may override.
   */
  public void onChange() {  }


  /**
   * Shows pop-up menu if popup triggered.
   */
  final void showPopup(MouseEvent me) {

    JPopupMenu popupMenu = new JPopupMenu();

    // A press or release that is not a popup trigger goes to updateHover instead of opening a
    // menu.
    if (MouseUtil.isPopupTrigger(me)) {
      Point clickPoint = MouseUtil.getPoint(me);

      JMenuItem addImage = new JMenuItem("Add Image...");
      addImage.addActionListener(new AddImageListener(this));
      JMenuItem editDescription = new JMenuItem("Edit Image Description...");
      editDescription.addActionListener(new EditDescriptionListener(this));
      JMenuItem moveUp = new JMenuItem("Move Image Up");
      moveUp.addActionListener(new MoveUpListener(this));
      JMenuItem moveDown = new JMenuItem("Move Image Down");
      moveDown.addActionListener(new MoveDownListener(this));
      JMenuItem zoomIn = new JMenuItem("Enlarge Image");
      zoomIn.addActionListener(new EnlargeListener(this));
      JMenuItem zoomOut = new JMenuItem("Shrink Image");
      zoomOut.addActionListener(new ShrinkListener(this));
      JMenuItem originalSize = new JMenuItem("Restore Original Image");
      originalSize.addActionListener(new RestoreOriginalListener(this));
      JMenuItem zero = new JMenuItem("Rotate Image To 0 Degrees");
      zero.addActionListener(new RotateZeroListener(this));
      JMenuItem ninety = new JMenuItem("Rotate Image To 90 Degrees");
      ninety.addActionListener(new RotateNinetyListener(this));
      JMenuItem oneEighty = new JMenuItem("Rotate Image To 180 Degrees");
      oneEighty.addActionListener(new RotateOneEightyListener(this));
      JMenuItem twoSeventy = new JMenuItem("Rotate Image To 270 Degrees");
      twoSeventy.addActionListener(new RotateTwoSeventyListener(this));
      JMenuItem deleteImage = new JMenuItem("Delete Image...");
      deleteImage.addActionListener(new DeleteImageListener(this));
      JMenuItem printImage = new JMenuItem("Print Image...");
      printImage.addActionListener(new PrintImageListener(this));

      // Without a selection only Add Image stays enabled; with fewer than two images the move
      // items are disabled as well.
      if ((entries == null) || (selectedIndex < 0)) {
        editDescription.setEnabled(false);
        moveUp.setEnabled(false);
        moveDown.setEnabled(false);
        zoomIn.setEnabled(false);
        zoomOut.setEnabled(false);
        originalSize.setEnabled(false);
        zero.setEnabled(false);
        ninety.setEnabled(false);
        oneEighty.setEnabled(false);
        twoSeventy.setEnabled(false);
        deleteImage.setEnabled(false);
        printImage.setEnabled(false);      
      } else {
        if (entries.size() < 2) {
          moveUp.setEnabled(false);
          moveDown.setEnabled(false);
        }
      }

      popupMenu.add(addImage);
      popupMenu.add(editDescription);
      popupMenu.add(moveUp);
      popupMenu.add(moveDown);
      popupMenu.add(new JSeparator());
      popupMenu.add(zoomIn);
      popupMenu.add(zoomOut);
      popupMenu.add(originalSize);
      popupMenu.add(new JSeparator());
      popupMenu.add(zero);
      popupMenu.add(ninety);
      popupMenu.add(oneEighty);
      popupMenu.add(twoSeventy);
      popupMenu.add(new JSeparator());
      popupMenu.add(deleteImage);
      popupMenu.add(new JSeparator());
      popupMenu.add(printImage);

      // Set menu theme color.
      Color bg = frame.theme.panelBackground;

      popupMenu.setBackground(bg);

      addImage.setBackground(bg);
      editDescription.setBackground(bg);
      moveUp.setBackground(bg);
      moveDown.setBackground(bg);
      zoomIn.setBackground(bg);
      zoomOut.setBackground(bg);
      originalSize.setBackground(bg);
      zero.setBackground(bg);
      ninety.setBackground(bg);
      oneEighty.setBackground(bg);
      twoSeventy.setBackground(bg);
      deleteImage.setBackground(bg);
      printImage.setBackground(bg);

      // Shown at the click point in imagesPanel coordinates.
      popupMenu.show(imagesPanel, clickPoint.x, clickPoint.y);
      
    } else {
      updateHover(me); // Will select label that mouse is hovering over.
    }

  } // ShowPopup method.

  
  /**
   * Returns a panel with the currently selected scaled image.
   */
  public final ImagePanel getSelectedImage() {
    
    ImagePanel ip = null;
    ImageData ii = null;

    // Returns null without a selection; the panel holds the scaled image, with current zoom and
    // rotation applied.
    if ((selectedIndex >= 0) && ((ii = (ImageData) entries.elementAt(selectedIndex)) != null)) {

      ip = new ImagePanel(ii.scaledImage);

    }

    return ip;

  } // GetSelectedImage method.

  
} // PhotoPanel class.
