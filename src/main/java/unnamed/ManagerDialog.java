/*
 * A modal tree-and-form editor that subclasses specialise by supplying newRecord, valuesOf and
 * store for their record type. The tree is rebuilt from the table after every save or delete. The
 * form mirrors currentPanel, or a blank record when that is null. Tree selection and Save pass
 * through storeForm or canEdit, and closing goes through whatever listener is passed to wire, so
 * unsaved form edits get stored, dropped or kept. The building flag keeps the dialog's own
 * selection changes during rebuilds out of onSelect. The constructor wires New Folder, Delete and
 * Close, while the other buttons and the close box only act after wire is called.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Shared base of the modal managers (exercises, equipment, recipes, grocery list, web links).
 * The table is a tree of records: id, parent id ("0" = top), folder flag "Y", has-children flag
 * "Y" and the child ids. The opener took the table's lock (MainFrame2.isLockedForOthers); closing
 * saves the table and releases it (toolPanel.toolbar). currentPanel is the record the form edits,
 * null when none.
 */
abstract class ManagerDialog extends JDialog
{
    MainFrame2 frame;
    DataManager dataHub;
    DataTable table;
    /**
     * Save writes into this record, and when it is null Save creates a new record under newParent.
     */
    Object currentPanel = null;
    ManagerToolPanel toolPanel;
    /**
     * True while the empty form is for a folder: only the name field is enabled, and storeForm
     * gives the new record the folder flag "Y". It is reset after each store, refused New, Cancel
     * or selection.
     */
    boolean folderForm = false;
    /**
     * Parent chosen by showClearView for the next new record; null puts it at the top level with
     * parent id "0".
     */
    Object newParent = null;
    /**
     * Set while the tree is rebuilt or its selection is set by code, so onSelect ignores those
     * selection events.
     */
    private boolean building = false;

    JTree tree;
    DefaultTreeModel treeModel;
    DefaultMutableTreeNode rootNode;
    /**
     * One component per label: a JTextArea at areaIndex and a JTextField everywhere else.
     */
    JTextComponent[] fields;
    PhotoPanel photoPanel = null;
    JTextField findField;
    JButton findButton, newButton, folderButton, deleteButton, saveButton, cancelButton, closeButton;
    JButton editButton = null, doneButton = null;

    /**
     * labels name the form's text fields (the first is the name); the field at areaIndex is a
     * text area (-1: none). photos adds a PhotoPanel for the records' photo list; editMode starts
     * read-only with Edit / Done buttons.
     */
    ManagerDialog(MainFrame2 frame, String title, DataManager dataHub, DataTable table,
            String[] labels, int areaIndex, boolean photos, boolean editMode)
    {
        super(frame, true);
        this.frame = frame;
        this.dataHub = dataHub;
        this.table = table;
        // The close box does nothing by itself, so the WindowListener passed to wire decides
        // whether the dialog closes.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.setBackground(frame.theme.panelBackground);

        JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topPanel.setBackground(frame.theme.panelBackground);
        topPanel.add(new JLabel("Find:"));
        findField = new JTextField(16);
        topPanel.add(findField);
        findButton = new JButton("Find");
        topPanel.add(findButton);
        if (editMode)
        {
            editButton = new JButton("Edit");
            topPanel.add(editButton);
            doneButton = new JButton("Done");
            topPanel.add(doneButton);
        }
        content.add(topPanel, BorderLayout.NORTH);

        rootNode = new DefaultMutableTreeNode(title);
        // asksAllowsChildren is true, so a node shows as a folder according to the allowsChildren
        // value that addNodes takes from canHold, not according to whether it has children.
        treeModel = new DefaultTreeModel(rootNode, true);
        tree = new JTree(treeModel);
        // The title root is hidden, so top-level records appear as the visible roots.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addTreeSelectionListener(new ManagerSelectionListener(this));
        JScrollPane treeScroll = new JScrollPane(tree);
        treeScroll.setPreferredSize(new Dimension(230, 300));
        content.add(treeScroll, BorderLayout.WEST);

        JPanel formPanel = new JPanel(new GridBagLayout());
        formPanel.setBackground(frame.theme.panelBackground);
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.NORTHWEST;
        fields = new JTextComponent[labels.length];
        for (int i = 0; i < labels.length; i++)
        {
            c.gridy = i;
            c.gridx = 0;
            c.weightx = 0;
            c.fill = GridBagConstraints.NONE;
            formPanel.add(new JLabel(labels[i]), c);
            c.gridx = 1;
            c.weightx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            // With -1, or any index outside the labels, every field is a JTextField.
            if (i == areaIndex)
            {
                JTextArea area = new JTextArea(4, 20);
                area.setLineWrap(true);
                area.setWrapStyleWord(true);
                fields[i] = area;
                formPanel.add(new JScrollPane(area), c);
            }
            else
            {
                fields[i] = new JTextField(20);
                formPanel.add(fields[i], c);
            }
        }
        JPanel detailPanel = new JPanel(new BorderLayout(4, 4));
        detailPanel.setBackground(frame.theme.panelBackground);
        detailPanel.add(formPanel, BorderLayout.NORTH);
        if (photos)
        {
            photoPanel = new PhotoPanel(frame, dataHub.profileTable);
            photoPanel.setPreferredSize(new Dimension(400, 170));
            detailPanel.add(photoPanel, BorderLayout.CENTER);
        }
        content.add(detailPanel, BorderLayout.CENTER);

        // Holds the table so that closing can save it and release its lock through
        // toolPanel.toolbar.
        toolPanel = new ManagerToolPanel(table);
        toolPanel.setBackground(frame.theme.panelBackground);
        newButton = new JButton("New");
        folderButton = new JButton("New Folder");
        deleteButton = new JButton("Delete");
        saveButton = new JButton("Save");
        cancelButton = new JButton("Cancel");
        closeButton = new JButton("Close");
        toolPanel.add(newButton);
        toolPanel.add(folderButton);
        toolPanel.add(deleteButton);
        toolPanel.add(saveButton);
        toolPanel.add(cancelButton);
        toolPanel.add(closeButton);
        // Only these three buttons are wired here; New, Cancel, Save and Find wait for wire.
        folderButton.addActionListener(new ManagerFolderListener(this));
        deleteButton.addActionListener(new ManagerDeleteListener(this));
        closeButton.addActionListener(new ManagerCloseListener(this));
        content.add(toolPanel, BorderLayout.SOUTH);

        setContentPane(content);
        Rectangle bounds = frame.getBounds();
        // Places a 780 x 600 dialog centred on the frame; for example, a frame at x 100 with width
        // 1000 gives x = 100 + 500 - 390 = 210.
        setBounds(bounds.x + bounds.width / 2 - 390, bounds.y + bounds.height / 2 - 300, 780, 600);
        DialogUtils.center(this);
        setTitle(title);
    }

    /** Wires the New, Cancel, Save, Find, window-close and field-focus listeners. */
    final void wire(ActionListener clear, ActionListener cancel, ActionListener edit, ActionListener find,
            WindowListener close, FocusListener focus)
    {
        newButton.addActionListener(clear);
        cancelButton.addActionListener(cancel);
        saveButton.addActionListener(edit);
        findButton.addActionListener(find);
        // Enter in the find field runs the same search as the Find button.
        findField.addActionListener(find);
        addWindowListener(close);
        findField.addFocusListener(focus);
        for (int i = 0; i < fields.length; i++)
        {
            // Only text fields get the focus listener, because selectOnFocus and deselectOnFocus
            // cast the component to JTextField.
            if (fields[i] instanceof JTextField)
            {
                fields[i].addFocusListener(focus);
            }
        }
    }

    /** Shows the table, read-only when the manager has Edit / Done buttons. */
    final void start(Object select)
    {
        // The tree must be rebuilt before the form is shown, so that refreshTree can select the
        // record without that selection passing through onSelect.
        refreshTree(select);
        showRecord(select);
        setEditable(editButton == null);
    }

    /** A new, empty record of the table's type. */
    abstract Object newRecord();

    /** The record's values in the order of the form's fields. */
    abstract String[] valuesOf(Object record);

    /** Copies the form's values (in field order) into the record. */
    abstract void store(Object record, String[] values);

    /** The record's photo list, or null when its records have none. */
    StringList photosOf(Object record)
    {
        // This default suits tables without photos, and isDirty and storeForm then skip the photo
        // list.
        return null;
    }

    /** Whether new records may go into this one. */
    boolean canHold(Object record)
    {
        // By default only folders (flag "Y") accept new records and show as expandable nodes.
        return isFolder(record);
    }

    /** Whether a new item (or folder) may be made in parent (null = top level). */
    boolean canAdd(Object parent, boolean folder)
    {
        return true;
    }

    /**
     * A subclass can override this hook to refuse a delete, in which case onDelete returns without
     * asking.
     */
    boolean canDelete(Object record)
    {
        return true;
    }

    // ---- the tree fields of both record families (BaseEntry, ProgramEntry) ----

    static String idOf(Object r)
    {
        // Records must be BaseEntry or ProgramEntry, because anything that is not a BaseEntry is
        // cast to ProgramEntry. These accessors map the tree's id, parent id, folder flag and
        // child list onto each type's fields.
        return r instanceof BaseEntry ? ((BaseEntry) r).code : ((ProgramEntry) r).id;
    }

    static String parentOf(Object r)
    {
        return r instanceof BaseEntry ? ((BaseEntry) r).prefix : ((ProgramEntry) r).pictureIndex;
    }

    static boolean isFolder(Object r)
    {
        return (r instanceof BaseEntry ? ((BaseEntry) r).flag : ((ProgramEntry) r).file).equals("Y");
    }

    static Vector childrenOf(Object r)
    {
        return r instanceof BaseEntry ? ((BaseEntry) r).children : ((ProgramEntry) r).children;
    }

    /**
     * Writes id, parent id and folder flag in one call; storeForm uses it to place a new record.
     */
    static void setTree(Object r, String id, String parent, String folder)
    {
        if (r instanceof BaseEntry)
        {
            ((BaseEntry) r).code = id;
            ((BaseEntry) r).prefix = parent;
            ((BaseEntry) r).flag = folder;
        }
        else
        {
            ((ProgramEntry) r).id = id;
            ((ProgramEntry) r).pictureIndex = parent;
            ((ProgramEntry) r).file = folder;
        }
    }

    static void setHasChildren(Object r)
    {
        // Drops the first empty child id, since Vector.remove removes one match, and then sets the
        // has-children flag. The flag is "Y" when any id is left and "" otherwise, and ids with no
        // record still count.
        Vector children = childrenOf(r);
        children.remove("");
        String has = children.isEmpty() ? "" : "Y";
        if (r instanceof BaseEntry)
        {
            ((BaseEntry) r).suffix = has;
        }
        else
        {
            ((ProgramEntry) r).height = has;
        }
    }

    // ---- tree ----

    /** Rebuilds the tree from the table (top level by name, children in their stored order). */
    final void refreshTree(Object select)
    {
        // building stays true until every row is expanded, so removing and re-adding nodes
        // triggers no work in onSelect.
        building = true;
        rootNode.removeAllChildren();
        Vector top = new Vector();
        Enumeration e = table.records.elements();
        while (e.hasMoreElements())
        {
            Object r = e.nextElement();
            // A record is top-level when its parent id finds no record, which covers "0" and any
            // parent that is gone from the table.
            if (table.getRecord(parentOf(r)) == null)
            {
                top.add(r);
            }
        }
        // Top-level records are sorted with ChoiceComparator, while children keep the order of
        // their parent's child-id list.
        Collections.sort(top, new ChoiceComparator());
        addNodes(rootNode, top);
        treeModel.reload();
        // getRowCount is read again on each pass, so rows revealed by expanding a node get
        // expanded too and the whole tree opens.
        for (int row = 0; row < tree.getRowCount(); row++)
        {
            tree.expandRow(row);
        }
        building = false;
        selectRecord(select);
    }

    private void addNodes(DefaultMutableTreeNode node, Vector records)
    {
        for (int i = 0; i < records.size(); i++)
        {
            Object r = records.elementAt(i);
            // allowsChildren comes from canHold, so folders show as expandable even when they are
            // empty.
            DefaultMutableTreeNode child = new DefaultMutableTreeNode(r, canHold(r));
            node.add(child);
            Vector kids = new Vector();
            Enumeration ids = childrenOf(r).elements();
            while (ids.hasMoreElements())
            {
                // Child ids with no record in the table are skipped rather than shown.
                Object k = table.getRecord((String) ids.nextElement());
                if (k != null)
                {
                    kids.add(k);
                }
            }
            addNodes(child, kids);
        }
    }

    final Object selectedRecord()
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        // Returns null when nothing, or only the hidden root, is selected.
        return node == null || node == rootNode ? null : node.getUserObject();
    }

    /** Selects the record's node without showing it again (null clears the selection). */
    final void selectRecord(Object record)
    {
        building = true;
        tree.clearSelection();
        // Nodes are matched by identity, not equals, so the node must hold the very object the
        // caller passes. A null record leaves the selection cleared.
        Enumeration e = rootNode.preorderEnumeration();
        while (record != null && e.hasMoreElements())
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.getUserObject() == record)
            {
                TreePath path = new TreePath(node.getPath());
                tree.setSelectionPath(path);
                tree.scrollPathToVisible(path);
            }
        }
        building = false;
    }

    /** The tree's selection changed: settle pending edits, then show the selected record. */
    final void onSelect()
    {
        // Ignores the events raised by refreshTree and selectRecord.
        if (building)
        {
            return;
        }
        Object record = selectedRecord();
        // Clicking the record already shown, or restoring the selection after a Cancel, changes
        // nothing.
        if (record == currentPanel)
        {
            return;
        }
        // After Yes or No the new selection is shown; after Cancel the selection returns to
        // currentPanel so tree and form stay in step. The new record is reselected because a Yes
        // save rebuilds the tree and selects the saved record instead.
        if (canEdit())
        {
            folderForm = false;
            selectRecord(record);
            showRecord(record);
        }
        else
        {
            selectRecord(currentPanel);
        }
    }

    // ---- form ----

    /** Shows the record in the form (null: an empty form). */
    final void showRecord(Object record)
    {
        currentPanel = record;
        // A null record shows the values of a blank newRecord, so a subclass sets the form's
        // defaults there.
        String[] values = valuesOf(record == null ? newRecord() : record);
        // For an empty form the folder state comes from folderForm, which New Folder sets.
        boolean folder = record == null ? folderForm : isFolder(record);
        for (int i = 0; i < fields.length; i++)
        {
            fields[i].setText(values[i]);
            // Putting the caret at 0 keeps the start of long values in view.
            fields[i].setCaretPosition(0);
            // Folders use only the name, so all other fields are disabled for them.
            fields[i].setEnabled(i == 0 || !folder);
        }
        if (photoPanel != null)
        {
            photoPanel.clear();
            // A new record starts with an empty photo list, and the photo panel is hidden for
            // folders.
            photoPanel.setState(record == null ? new StringList() : photosOf(record));
            photoPanel.setVisible(!folder);
        }
    }

    final String[] formValues()
    {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++)
        {
            // Values are trimmed, both for saving and for the dirty check.
            values[i] = fields[i].getText().trim();
        }
        return values;
    }

    /** The form holds edits that are not in the table. */
    final boolean isDirty()
    {
        // An empty form counts as dirty as soon as any field differs from a blank record's values.
        Object shown = currentPanel == null ? newRecord() : currentPanel;
        if (!Arrays.equals(formValues(), valuesOf(shown)))
        {
            return true;
        }
        // Photo lists are compared by their XML text, and records without a photo list never count
        // as photo-dirty.
        return photoPanel != null && photosOf(shown) != null
                && !photoPanel.getState().toXml().equals(photosOf(shown).toXml());
    }

    /** Pending edits are settled: none, saved (Yes) or dropped (No); false on Cancel. */
    final boolean canEdit()
    {
        if (!isDirty())
        {
            return true;
        }
        String name = currentPanel == null ? "the new entry" : currentPanel.toString();
        ConfirmDialog dialog = new ConfirmDialog(this, frame, "Save Changes",
                "<html><b>Save the changes to " + name + "?</b></html>");
        dialog.setVisible(true);
        if (dialog.result == 1)
        {
            // Yes saves the form, but if the name is empty storeForm refuses and the caller stays
            // where it was, as it does on Cancel.
            return storeForm() != null;
        }
        if (dialog.result == 0)
        {
            // No reloads the shown record, which drops the edits.
            showRecord(currentPanel);
            return true;
        }
        return false;
    }

    final void setEditable(boolean value)
    {
        for (int i = 0; i < fields.length; i++)
        {
            fields[i].setEditable(value);
        }
        // In read-only mode every editing button is disabled. Edit is enabled only when the form
        // is read-only, and Done only when it is editable.
        newButton.setEnabled(value);
        folderButton.setEnabled(value);
        deleteButton.setEnabled(value);
        saveButton.setEnabled(value);
        cancelButton.setEnabled(value);
        if (editButton != null)
        {
            editButton.setEnabled(!value);
            doneButton.setEnabled(value);
        }
    }

    /** New (or New Folder): an empty form for a record in the selected folder. */
    final void showClearView()
    {
        Object selected = selectedRecord();
        // The new record goes into the selected record when that can hold records, and otherwise
        // beside it in its parent. For example, with item Soup selected inside folder Dinner, the
        // parent is Dinner, and with no selection the parent is null.
        Object parent = selected == null || canHold(selected) ? selected : table.getRecord(parentOf(selected));
        // When a subclass refuses the parent, the selected record is shown again and folderForm is
        // reset, so the next New makes a plain item.
        if (!canAdd(parent, folderForm))
        {
            message(folderForm ? "Select where the new folder belongs first." : "Select where the new entry belongs first.");
            folderForm = false;
            showRecord(selected);
            return;
        }
        // newParent is kept until storeForm makes the record, and showRecord(null) sets
        // currentPanel to null so Save creates a record rather than overwriting one.
        newParent = parent;
        showRecord(null);
        fields[0].requestFocusInWindow();
    }

    final void showFolderView()
    {
        // folderForm must be set before showClearView, which reads it for canAdd and for the
        // form's folder state.
        folderForm = true;
        showClearView();
    }

    /** Cancel: drop the edits and show the selected record again. */
    final void showCancelView()
    {
        folderForm = false;
        // Showing the selection again reloads its stored values, and with no selection the form is
        // blank.
        showRecord(selectedRecord());
    }

    /** Save: the form into the record (a new one in newParent when none is shown). */
    final void onEdit()
    {
        storeForm();
    }

    final Object storeForm()
    {
        String[] values = formValues();
        // An empty name stops the save, and callers treat the null result as a failed store.
        if (values[0].length() == 0)
        {
            message("Please enter a name.");
            return null;
        }
        Object record = currentPanel;
        if (record == null)
        {
            record = newRecord();
            // A new id is the current time in milliseconds, increased until unused; for example,
            // if the clock reads 1000 and 1000 and 1001 are taken, the id is 1002.
            long next = System.currentTimeMillis();
            while (table.hasRecord(String.valueOf(next)))
            {
                next++;
            }
            String id = String.valueOf(next);
            // The parent id is "0" at the top level, and the folder flag is "Y" for a New Folder
            // form and "" for an item.
            setTree(record, id, newParent == null ? "0" : idOf(newParent), folderForm ? "Y" : "");
            if (newParent != null)
            {
                // The new id is appended to the parent's child list, so it shows last in that
                // folder. The parent's has-children flag is then refreshed and the parent is
                // written back to the table.
                childrenOf(newParent).add(id);
                setHasChildren(newParent);
                table.putRecord(idOf(newParent), newParent);
            }
            folderForm = false;
        }
        store(record, values);
        // Photos go only to records that keep a photo list and are not folders, and the panel's
        // items list is assigned to the record.
        if (photoPanel != null && photosOf(record) != null && !isFolder(record))
        {
            photosOf(record).items = photoPanel.getState().items;
        }
        // The record is put under its id, which replaces the stored record when editing an
        // existing one.
        table.putRecord(idOf(record), record);
        currentPanel = record;
        // Rebuilding selects the saved record, and building keeps that selection from calling
        // onSelect.
        refreshTree(record);
        return record;
    }

    /** Delete: the shown record, with everything in it. */
    final void onDelete()
    {
        // The form's record wins over the tree selection; if both are null, or canDelete refuses,
        // nothing happens.
        Object record = currentPanel != null ? currentPanel : selectedRecord();
        if (record == null || !canDelete(record))
        {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, frame, "Delete",
                "<html><b>Delete " + record + (isFolder(record) ? " and everything in it" : "") + "?</b></html>");
        dialog.setVisible(true);
        // Only result 1 deletes, and any other answer leaves the table unchanged.
        if (dialog.result != 1)
        {
            return;
        }
        // The record is first unlinked from its parent's child list, and the parent's has-children
        // flag is recomputed and stored, so the parent no longer lists a removed id.
        Object parent = table.getRecord(parentOf(record));
        if (parent != null)
        {
            childrenOf(parent).remove(idOf(record));
            setHasChildren(parent);
            table.putRecord(idOf(parent), parent);
        }
        removeTree(record);
        // newParent is cleared because it may be the deleted record or one inside it.
        newParent = null;
        refreshTree(null);
        showRecord(null);
    }

    private void removeTree(Object record)
    {
        // The record leaves the table first, but its child list is still read from the object, so
        // the recursion reaches every descendant; child ids with no record are skipped.
        table.removeRecord(idOf(record));
        Enumeration ids = childrenOf(record).elements();
        while (ids.hasMoreElements())
        {
            Object child = table.getRecord((String) ids.nextElement());
            if (child != null)
            {
                removeTree(child);
            }
        }
    }

    /** Find: selects the next entry after the selection whose name holds the text. */
    final void onFind()
    {
        // The search ignores case and matches the text anywhere in each record's toString.
        String text = findField.getText().trim().toUpperCase();
        if (text.length() == 0)
        {
            return;
        }
        // Nodes are taken in preorder, top to bottom as the expanded tree shows them, without the
        // hidden root.
        Vector nodes = new Vector(Collections.list(rootNode.preorderEnumeration()));
        nodes.remove(rootNode);
        Object selected = selectedRecord();
        // The search starts just after the selected node, or at the first node when nothing is
        // selected.
        int start = 0;
        for (int i = 0; i < nodes.size(); i++)
        {
            if (((DefaultMutableTreeNode) nodes.elementAt(i)).getUserObject() == selected)
            {
                start = i + 1;
            }
        }
        // Indices wrap with modulo, so with 5 nodes and the selection at index 3 the order checked
        // is 4, 0, 1, 2, 3, with the selection last. With no nodes the loop does not run and the
        // message appears.
        for (int i = 0; i < nodes.size(); i++)
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.elementAt((start + i) % nodes.size());
            if (node.getUserObject().toString().toUpperCase().indexOf(text) >= 0)
            {
                // Selecting here goes through onSelect, so unsaved edits are settled before the
                // found record is shown.
                tree.setSelectionPath(new TreePath(node.getPath()));
                tree.scrollPathToVisible(new TreePath(node.getPath()));
                return;
            }
        }
        message("No entry contains \"" + findField.getText().trim() + "\".");
    }

    final void message(String text)
    {
        // Messages open a ConfirmDialog2 over the main frame, with the text in bold HTML.
        new ConfirmDialog2(frame, "Message", false, "<html><b>" + text + "</b></html>").setVisible(true);
    }

    /**
     * When a field gains focus its whole text is selected, so typing replaces it.
     */
    static void selectOnFocus(FocusEvent e)
    {
        ((JTextField) e.getComponent()).selectAll();
    }

    /**
     * When a field loses focus its selection collapses to the start.
     */
    static void deselectOnFocus(FocusEvent e)
    {
        ((JTextField) e.getComponent()).select(0, 0);
    }
}
