package unnamed;

/**
 * What the calculator dialogs read from and write back to the window that opened them
 * (ProfileEditorDialog).
 */
public interface ProfileDataSource {

	String getSearchText();

	String getFilterText();

	String getSelectedKey();

	void setPrimaryField(String val);

	void setSecondaryField(String val);

	void setDetailField(String val);

	void setAddressField(String val);

	void setContactField(String val);

	void ignoreStatus(String val);
}
