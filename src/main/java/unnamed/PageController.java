/*
 * Keeps a list and a selected index into it, with PAGE_SIZE entries to a page. The list sits in a
 * StateCell, and select clamps each new index into 0..size-1.
 */
package unnamed;

import java.util.List;

public final class PageController {
    public static final int PAGE_SIZE = 4;

    public final StateCell entries = ComposeUtils.stateOf(List.of());
    public final IntState selected = new IntState(0);

    public PageController(byte tag) {
    }

    public final void setEntries(List<?> list) {
        entries.setValue(list);
        // move(0) re-clamps the old index to the new list, so index 5 in a 3-entry list becomes 2.
        move(0);
    }

    // Across pages, stopping at either end.
    public final void move(int delta) {
        select(selected.getIntValue() + delta);
    }

    public final void goToPage(int page) {
        // Page 2 selects index 8, or the last entry if there are fewer.
        select(page * PAGE_SIZE);
    }

    public final Object selectedEntry() {
        List<?> list = (List<?>) entries.getValue();
        return list.isEmpty() ? null : list.get(selected.getIntValue());
    }

    private void select(int index) {
        // For an empty list this is max(0, min(index, -1)) = 0, so selected is 0 and selectedEntry
        // returns null.
        selected.setIntValue(Math.max(0, Math.min(index, ((List<?>) entries.getValue()).size() - 1)));
    }
}
