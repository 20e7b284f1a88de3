package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ShowDialogAction implements ActionListener
{
    private MainFrame2 window;
    
    ShowDialogAction(final MainFrame2 mainFrame2) {
        Objects.requireNonNull(mainFrame2);
        this.window = mainFrame2;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        final MainFrame2 mainFrame = this.window;
        mainFrame.trainingPanel = new TrainingPanel(mainFrame.mainWindow);
        mainFrame.trainingPanel.setVisible(true);
        mainFrame.trainingPanel.displayPanel.repaint();
    }
}
