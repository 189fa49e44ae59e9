/*
 * A process-wide concurrent set of strings, and an IntStateCell starting at 0.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BadgeStore {
    public static final Set<String> packages = ConcurrentHashMap.newKeySet();
    public static final IntStateCell revision = new IntStateCell(0);
}
