package unnamed;

/**
 * Describes what was last copied to the clipboard; its label names the Paste menu item.
 */
public final class SettingsStore {
    public String label = "";
}
