package unnamed;

import java.util.Objects;

final class HomePanelSwap implements Runnable
{
    private MainFrame2 window;
    
    HomePanelSwap(final MainFrame2 mainFrame2) {
        Objects.requireNonNull(mainFrame2);
        this.window = mainFrame2;
    }
    
    public final void run() {
        this.window.startPanel = new MainWindow(this.window.self, this.window.dataHub, this.window.profile, this.window.brandingConfig);
        this.window.getContentPane().remove(this.window.contentPanel);
        this.window.getContentPane().add(this.window.startPanel, "Center");
        this.window.getContentPane().validate();
        this.window.getContentPane().requestFocus();
        this.window.startPanel.requestFocus();
    }
}
