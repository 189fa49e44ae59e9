/*
 * Read-only Set view over an ObjectSet. Iteration streams the non-null slots in array order, and
 * size reads the set's count. Growth in the ObjectSet shows here, since the current elements array
 * is read on each call.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class SetView extends AbstractSet<Object> {
    final ObjectSet set;

    public SetView(final ObjectSet set) {
        this.set = set;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.stream(set.elements).filter(Objects::nonNull).iterator();
    }

    @Override
    public int size() {
        return set.size;
    }
}
