package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

final class ProfileLoader extends SwingWorker
{
    final MainFrame2 window;
    
    ProfileLoader(final MainFrame2 mainFrame2) {
        super();
        Objects.requireNonNull(mainFrame2);
        this.window = mainFrame2;
    }

    private Void loadProfile() {
        final MainFrame2 mainFrame2 = this.window;
        if (mainFrame2.profile == null) {
            this.publish(new String[] { "Loading your profile..." });
            final String requestDatabase = mainFrame2.readDatabase(mainFrame2.currentProfile, "profile", "privateDataTable", true);
            mainFrame2.profile = (NutritionProfile)mainFrame2.dataHub.profileIndex.createRecord(requestDatabase);
        }
        final DataManager dataManager = mainFrame2.dataHub;
        final NutritionProfile profile = mainFrame2.profile;
        final ProgressConsumer progressReporter = new ProgressConsumer(this);
        dataManager.settingsRecord = profile;
        final AtomicInteger completed = new AtomicInteger(0);
        final ExecutorService service = Executors.newFixedThreadPool(6);
        try {
            // two batches; each is awaited before the next one starts
            final ArrayList futures = new ArrayList();
            futures.add(dataManager.submitLoad(service, new FavoritesReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new RoutesReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new CustomFoodsReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new WorkoutProgramsReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new MealProgramsReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new ExercisesReloadTask(dataManager, profile), progressReporter, completed));
            DataManager.awaitFutures(futures);
            futures.clear();
            futures.add(dataManager.submitLoad(service, new ProfilesReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new GroceryListReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new RecipesReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new EquipmentReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new WeblinksReloadTask(dataManager, profile), progressReporter, completed));
            futures.add(dataManager.submitLoad(service, new MailReloadTask(dataManager), progressReporter, completed));
            DataManager.awaitFutures(futures);
        }
        finally {
            service.shutdown();
        }
        dataManager.imageNames = dataManager.collectImageNames();
        return null;
    }
    
    protected final void process(final List list) {
        if (this.window.loadingLabel != null && !list.isEmpty()) {
            this.window.loadingLabel.setText((String)list.get(list.size() - 1));
        }
    }

    protected final void done() {
        try {
            this.get();
        }
        catch (Exception e) {
            if (this.window.loadingLabel != null) {
                this.window.loadingLabel.setText("Your profile could not be loaded.");
            }
            new ConfirmDialog2(this.window, "Error", true, "<html><b>Your profile could not be loaded.</b></html>").setVisible(true);
            return;
        }
        if (this.window.loadingLabel != null) {
            this.window.loadingLabel.setText("Preparing your workspace...");
        }
        SwingUtilities.invokeLater(new WorkspaceSetup(this));
    }
    
    @Override
    protected final Object doInBackground() {
        return this.loadProfile();
    }
}
