/*
 * Plain holder for a cell table and its column count, which defaults to two.
 */
package unnamed;

public final class Grid {
    public String[][] cells = null;
    public int columns = 2;
}
