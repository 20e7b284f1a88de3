package unnamed;

/** One hit of a food search: the food's description and its id in the nutrient database. */
public final class FoodEntry {
    public String description;
    public String id;

    public FoodEntry(String description, String id) {
        this.description = description;
        this.id = id;
    }

    /** Lists show the description. */
    @Override
    public final String toString() {
        return this.description;
    }
}
