/*
 * Compares two objects by casting each to LauncherActivity and handing their labels to the wrapped
 * comparator; any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

// Orders launcher activities by label.
public final class ComparatorWrapper implements Comparator<Object> {
    private final Comparator<Object> labels;

    public ComparatorWrapper(Comparator<Object> labels, int tag) {
        this.labels = labels;
    }

    @Override
    public final int compare(Object a, Object b) {
        return labels.compare(((LauncherActivity) a).getLabel(), ((LauncherActivity) b).getLabel());
    }
}
