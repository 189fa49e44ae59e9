/*
 * Copies a map's values into a new ObjectList sized to the map, in the map's iteration order.
 */
package unnamed;

public final class ObjectMaps {
    public static ObjectList valuesList(final ObjectMap map) {
        final ObjectList list = new ObjectList(map.size());
        for (final Object value : map.values()) {
            list.add(value);
        }
        return list;
    }
}
