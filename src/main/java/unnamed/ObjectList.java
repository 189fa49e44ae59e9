/*
 * Append-only growable object array; only content[0..size) holds added values.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectList {
    public Object[] content;
    public int size;

    public ObjectList(final int capacity) {
        content = new Object[capacity];
    }

    public void add(final Object value) {
        if (size == content.length) {
            // Doubling plus one also grows a zero-capacity list: 0 becomes 1, then 3, then 7.
            content = Arrays.copyOf(content, size * 2 + 1);
        }
        content[size++] = value;
    }
}
