/*
 * Orders keys as strings ignoring case; a non-String argument throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class StringKeyComparator implements Comparator<Object> {
    public StringKeyComparator(int tag) {
    }

    @Override
    public final int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
    }
}
