package unnamed;

import javax.swing.JButton;

/**
 * The web link manager, a modal dialog over dataHub.weblinkTable (Tools menu): folders and links
 * (ChildEntry: name, address, description). Open shows the address through BrowserLauncher.
 */
public final class WebLinkPanel extends ManagerDialog
{
    JButton openButton;

    public WebLinkPanel(MainFrame2 frame, String title, DataManager dataHub)
    {
        super(frame, title, dataHub, dataHub.weblinkTable,
                new String[] { "Name:", "Address (URL):", "Description:" }, 2, false, false);
        wire(new ManagerClearListener(this), new ManagerCancelListener(this), new ManagerEditListener(this),
                new ManagerFindListener(this), new ManagerWindowCloseListener(this), new ManagerFocusListener(this));
        openButton = new JButton("Open");
        openButton.addActionListener(new WebLinkOpenListener(this));
        toolPanel.add(openButton, toolPanel.getComponentCount() - 1);
        start(null);
    }

    /** Opens the address in the form. */
    final void openLink()
    {
        String url = fields[1].getText().trim();
        if (url.length() > 0)
        {
            BrowserLauncher.openUrl(url);
        }
    }

    final Object newRecord()
    {
        return new ChildEntry();
    }

    final String[] valuesOf(Object record)
    {
        ChildEntry r = (ChildEntry) record;
        return new String[] { r.name, r.label, r.description };
    }

    final void store(Object record, String[] values)
    {
        ChildEntry r = (ChildEntry) record;
        r.name = values[0];
        r.label = values[1];
        r.description = values[2];
    }
}
