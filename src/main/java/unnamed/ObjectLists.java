/*
 * A shared ObjectList of capacity 0, held in one static field.
 */
package unnamed;

public final class ObjectLists {
    public static final ObjectList EMPTY = new ObjectList(0);
}
