package unnamed;

/**
 * The forecast list's first shown row, moved as little as keeps the selected row and the one
 * above it (a first hour's day row) within eight rows, which both layouts have room for.
 */
public final class ScrollController {
    public static final float ROW = 28f;
    private int top;

    public int follow(int row) {
        top = Math.max(0, Math.min(Math.max(top, row - 7), row - 1));
        return top;
    }
}
