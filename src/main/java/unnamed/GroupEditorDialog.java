/*
 * Lets the user add, delete and reorder names in a modal dialog, with every edit made on the
 * private copy in items. The button listeners and the list's popup call back into deleteItem,
 * moveUp, moveDown, save and cancel. Each change to items is followed by refreshList so the JList
 * shows the current copy. The name field selects all its text when it gains focus and drops the
 * selection when it loses focus.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Modal editor for a list of names (groups, meal types, food categories, locations, subtypes).
 * It works on a copy; OK writes the copy back into the caller's Vector, which the caller reads
 * after setVisible(true) returns. Cancel or closing the window leaves it unchanged.
 */
public final class GroupEditorDialog extends JDialog
{
    JTextField nameField;
    JList itemList;
    /**
     * items is the working copy shown in itemList; source is the caller's Vector, and only save()
     * changes it.
     */
    Vector items;
    private Vector source;
    private MainFrame2 frame;

    public GroupEditorDialog(MainFrame2 frame, String title, Vector items)
    {
        // Modal on the frame's main window, so the caller's setVisible(true) blocks until OK,
        // Cancel or close.
        super(frame.mainWindow, true);
        this.frame = frame;
        this.source = items;
        // Vector.clone is shallow: the elements are shared, and only membership and order are
        // private to the dialog.
        this.items = (Vector) items.clone();

        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 8, 12));
        content.setBackground(frame.theme.panelBackground);
        nameField = new JTextField();
        nameField.addFocusListener(new DialogFocusAdapter(this));
        content.add(nameField, BorderLayout.NORTH);
        itemList = new JList();
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        itemList.addMouseListener(new ListMouseAdapter(this));
        content.add(new JScrollPane(itemList), BorderLayout.CENTER);

        JPanel editButtons = new JPanel(new GridLayout(4, 1, 4, 4));
        editButtons.setBackground(frame.theme.panelBackground);
        JButton addButton = new JButton("Add");
        addButton.addActionListener(new AddItemListener(this));
        JButton deleteButton = new JButton("Delete");
        deleteButton.addActionListener(new DeleteItemListener(this));
        JButton upButton = new JButton("Move Up");
        upButton.addActionListener(new MoveUpListener(this));
        JButton downButton = new JButton("Move Down");
        downButton.addActionListener(new MoveDownListener(this));
        editButtons.add(addButton);
        editButtons.add(deleteButton);
        editButtons.add(upButton);
        editButtons.add(downButton);
        JPanel buttonColumn = new JPanel(new BorderLayout());
        buttonColumn.setBackground(frame.theme.panelBackground);
        buttonColumn.add(editButtons, BorderLayout.NORTH);
        content.add(buttonColumn, BorderLayout.EAST);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.setBackground(frame.theme.panelBackground);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new SaveListener2(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CancelListener(this));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        content.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(content);
        refreshList();

        Rectangle r = frame.getBounds();
        // Places a 360 by 340 box at the frame's centre; e.g. a frame at x 0 with width 800 gives
        // x = 400 - 180 = 220.
        setBounds(r.x + r.width / 2 - 180, r.y + r.height / 2 - 170, 360, 340);
        DialogUtils.center(this);
        setTitle(title);
    }

    final void refreshList()
    {
        // setListData is handed the items Vector itself, so call this after every change to items
        // for the list to show it.
        itemList.setListData(items);
    }

    final void deleteItem()
    {
        int index = itemList.getSelectedIndex();
        // A negative index means no row is selected, so Delete then does nothing.
        if (index >= 0)
        {
            items.removeElementAt(index);
            nameField.setText("");
            refreshList();
        }
    }

    final void moveUp()
    {
        int index = itemList.getSelectedIndex();
        // Index 0 is already at the top and -1 means no selection, so both are skipped.
        if (index > 0)
        {
            // remove returns the element it took out, which goes back one place earlier; e.g.
            // index 2 in [a, b, c] gives [a, c, b], and the selection follows to index 1.
            items.insertElementAt(items.remove(index), index - 1);
            refreshList();
            itemList.setSelectedIndex(index - 1);
        }
    }

    final void moveDown()
    {
        int index = itemList.getSelectedIndex();
        // The last row cannot move further down, and -1 means no selection.
        if (index >= 0 && index < items.size() - 1)
        {
            // After the removal the list is one shorter, so index + 1 lands just past the old
            // neighbour; e.g. index 0 in [a, b, c] gives [b, a, c].
            items.insertElementAt(items.remove(index), index + 1);
            refreshList();
            itemList.setSelectedIndex(index + 1);
        }
    }

    final void save()
    {
        // Clearing and refilling the same object, rather than handing back a new one, is what lets
        // the caller see the edits through its own reference.
        source.removeAllElements();
        source.addAll(items);
        setVisible(false);
        dispose();
    }

    final void cancel()
    {
        // Nothing is written back, so the caller's Vector keeps its old contents.
        setVisible(false);
        dispose();
    }

    final void handlePopup(MouseEvent e)
    {
        if (MouseUtil.isPopupTrigger(e))
        {
            Point p = MouseUtil.getPoint(e);
            // The row under the pointer is selected first, so the popup's Delete acts on the row
            // that was right-clicked.
            itemList.setSelectedIndex(itemList.locationToIndex(p));
            JPopupMenu menu = new JPopupMenu();
            JMenuItem deleteItem = new JMenuItem("Delete");
            deleteItem.addActionListener(new DeleteItemListener(this));
            menu.add(deleteItem);
            menu.setBackground(frame.theme.panelBackground);
            menu.show(itemList, p.x, p.y);
        }
    }

    /**
     * Selecting everything on focus lets typing replace the whole name.
     */
    static void onFocusGained(FocusEvent e)
    {
        ((JTextField) e.getComponent()).selectAll();
    }

    static void onFocusLost(FocusEvent e)
    {
        JTextField field = (JTextField) e.getComponent();
        // select(0, 0) removes the highlight and leaves the caret at the start.
        field.select(0, 0);
    }
}
