/*
 * Concatenates two lists into a new ArrayList and leaves both inputs unchanged; a null input
 * throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    public static List plus(List first, List second) {
        final ArrayList result = new ArrayList<>(first);
        result.addAll(second);
        return result;
    }
}
