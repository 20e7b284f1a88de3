package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Forwards focus gained and lost events to the owning ProgramEditor, which must not be null.
 */
final class ProgramFocusListener extends FocusAdapter{
	private ProgramEditor owner;
	ProgramFocusListener(ProgramEditor owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

	public final void focusGained(FocusEvent evt){
		owner.handleFocusGained(evt);
	}

	public final void focusLost(FocusEvent evt){
		owner.handleFocusLost(evt);
	}
}
