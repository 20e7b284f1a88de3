/*
 * Owns one instance of each data table plus the global preferences, and coordinates their loading
 * and saving. The constructor builds every table and loads the profile index at once; the other
 * tables stay empty until something calls their load methods. Loads can run in parallel: each
 * Runnable is wrapped by submitLoad so it advances a shared progress counter, and awaitFutures
 * blocks until all submitted loads finish. reloadAll saves the session, favorites and optionally
 * the preferences, then rebuilds the set of image keys in use and deletes stored images no longer
 * referenced.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class DataManager {

	private MainFrame2 store;
	private TagParser tagParser;
	/**
	 * Image keys found by the last reloadAll. It is null after construction, so it must be
	 * assigned before the first reloadAll, which enumerates it.
	 */
	public Vector imageNames;
	public Session profileTable;
	public NutrientDatabase userSettings;
	public CustomFoodTable customFoodTable;
	public WeightStore workoutProgramTable;
	public ProjectRecordHandler mealProgramTable;
	public FavoritesTable favoritesTable;
	public ExerciseTable exerciseTable;
	public QuoteRecordHandler groceryListTable;
	public FoodStore recipeTable;
	public EquipmentTable equipmentTable;
	public ItemStore weblinkTable;
	public RecipeStore routeTable;
	public ProfileStore profileIndex;
	public GlobalPreferences globalPreferences;
	public MailRecordHandler mailTable;
	/**
	 * Supplies the notes scanned by collectImageNames. It is null after construction and must be
	 * set before that method or reloadAll runs.
	 */
	public NutritionProfile settingsRecord;

	/**
	 * Every table shares the same MainFrame2 for storage access. Only the profile index is loaded
	 * here; the reload tasks in this package call load on the other tables later.
	 */
	public DataManager(MainFrame2 mainFrame) {
		imageNames = null;
		profileTable = null;
		userSettings = null;
		customFoodTable = null;
		workoutProgramTable = null;
		mealProgramTable = null;
		favoritesTable = null;
		exerciseTable = null;
		groceryListTable = null;
		recipeTable = null;
		equipmentTable = null;
		weblinkTable = null;
		routeTable = null;
		profileIndex = null;
		globalPreferences = null;
		mailTable = null;
		settingsRecord = null;
		store = mainFrame;
		tagParser = new TagParser();
		globalPreferences = new GlobalPreferences(store);
		profileIndex = new ProfileStore(store, "profiles");
		// "Y" selects the shared profile index rather than a per-profile copy.
		profileIndex.load("Y");
		profileTable = new Session(store, this);
		userSettings = new NutrientDatabase(store);
		customFoodTable = new CustomFoodTable(store, "customfoods");
		workoutProgramTable = new WeightStore(store, "workoutprograms");
		mealProgramTable = new ProjectRecordHandler(store, "mealprograms");
		favoritesTable = new FavoritesTable(store, "favorites");
		exerciseTable = new ExerciseTable(store, "exercises");
		groceryListTable = new QuoteRecordHandler(store, "grocerylist");
		recipeTable = new FoodStore(store, "recipes");
		equipmentTable = new EquipmentTable(store, "equipment");
		weblinkTable = new ItemStore(store, "weblinks");
		routeTable = new RecipeStore(store, "routes");
		mailTable = new MailRecordHandler(store, "mail");
	}

	/**
	 * Every task submitted with the same counter increments it once after its action returns, so
	 * the counter tracks how many loads have completed. The returned Future is what awaitFutures
	 * waits on.
	 */
	public final Future submitLoad(
		ExecutorService executorPool, Runnable loadAction, ProgressConsumer progressUpdater,
		AtomicInteger statusText) {
		return executorPool.submit(new LoadProgressTask(
			this, loadAction, statusText, progressUpdater));
	}

	/**
	 * Blocks on each future in list order. A failed load does not stop the wait for the rest; the
	 * first failure is thrown once all have finished. An interrupt stops the wait and is kept.
	 */
	public static void awaitFutures(List pendingLoads) {
		Future current;
		RuntimeException failure = null;
		Iterator taskIterator = pendingLoads.iterator();
		while (taskIterator.hasNext()) {
			current = (Future) taskIterator.next();
			try {
				current.get();
			}
			catch (InterruptedException exception){
				Thread.currentThread().interrupt();
				throw new IllegalStateException("Interrupted while waiting for table loads", exception);
			}
			catch (Exception exception){
				if (failure == null) {
					failure = new IllegalStateException("Table load failed", exception);
				}
			}
		}
		if (failure != null) {
			throw failure;
		}
	}

	/**
	 * Despite the name, this writes data out rather than reading it in. The stored-image cleanup
	 * compares the old image key set with a fresh one. For example, with old keys [a, b] and
	 * current references [b, c], image a is deleted from imageDataTable and imageNames becomes [b,
	 * c].
	 */
	public final void reloadAll(Boolean syncPreferences) {
		Vector recoverImageNames;
		String orphanName;
		profileTable.save();
		favoritesTable.save();
		if (syncPreferences.booleanValue()) {
			globalPreferences.save();
		}
		// This must run after the saves above but before the loop, because the loop deletes every
		// old key missing from this fresh set.
		recoverImageNames = collectImageNames();
		Enumeration imageIterator = imageNames.elements();
		while (imageIterator.hasMoreElements()) {
			orphanName = (String) imageIterator.nextElement();
			if (!recoverImageNames.contains(orphanName)) {
				store.deleteRecord(orphanName, "imageDataTable");
			}
		}
		imageNames = recoverImageNames;
	}

	/**
	 * Gathers image keys from day photos, recipe phones, route photos, equipment and exercise photos and the
	 * settings notes. Each key is the text between <f> and </>, added once.
	 */
	public final Vector collectImageNames(){

		Vector names = new Vector();

		Enumeration daysEnum = profileTable.days.elements();
		while (daysEnum.hasMoreElements()) {
			DayEntry day = (DayEntry)daysEnum.nextElement();
			addImageNames(names, day.photos.items);
		}

		Enumeration recipesEnum = recipeTable.records.elements();
		while (recipesEnum.hasMoreElements()) {
			ContactInfo recipe = (ContactInfo)recipesEnum.nextElement();
			addImageNames(names, recipe.phones.items);
		}

		Enumeration routesEnum = routeTable.records.elements();
		while (routesEnum.hasMoreElements()) {
			TripRecord route = (TripRecord)routesEnum.nextElement();
			addImageNames(names, route.photos.items);
		}

		Enumeration equipmentEnum = equipmentTable.records.elements();
		while (equipmentEnum.hasMoreElements()) {
			WorkoutXml equipment = (WorkoutXml)equipmentEnum.nextElement();
			addImageNames(names, equipment.howto.items);
		}

		Enumeration exerciseEnum = exerciseTable.records.elements();
		while (exerciseEnum.hasMoreElements()) {
			ExerciseXml exercise = (ExerciseXml)exerciseEnum.nextElement();
			addImageNames(names, exercise.howto.items);
		}

		// get name from remaining settings notes, if any
		if (!settingsRecord.notes.equals("")) {
			// The notes string contributes at most one key, taken from its first <f>...</> pair.
			// The notes must not be null, since equals is called on them.
			String key = tagParser.extractText(settingsRecord.notes, "<f>", "</>");
			if (!names.contains(key)) {
				names.add(key);
			}
		}

		return names;
	}

    /**
     * Appends the key of each non-empty entry in records to names, skipping keys already present.
     * Empty strings are skipped before parsing, so they never add a key.
     */
    private void addImageNames(Vector names, Vector records)
    {
        String key;
        Enumeration items = records.elements();

        while (items.hasMoreElements())
        {
            key = (String)items.nextElement();
            if (!key.equals(""))
            {
                key = tagParser.extractText(key, "<f>", "</>");
                if (!names.contains(key)) {
					names.add(key);
				}
            }

        }
    }

}
