/*
 * A HashMap with Object keys and values, under its own type name.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectMap extends HashMap<Object, Object> {
}
