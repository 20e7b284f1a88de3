package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PredefinedWorkoutsActionForwarder implements ActionListener
{
    private MainFrame2 window;
    
    PredefinedWorkoutsActionForwarder(final MainFrame2 mainFrame2) {
        Objects.requireNonNull(mainFrame2);
        this.window = mainFrame2;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        new EditProgramsListener(this.window).actionPerformed(actionEvent);
    }
}
