/*
 * Open-addressed hash set with linear probing. find walks from the hash slot to the element or the
 * first null. add rejects duplicates and grows before passing 7/8 full, then stores the element
 * and its metadata byte. A null element throws, since find calls hashCode on it.
 */
package unnamed;

import java.util.Arrays;

/** Slot i is byte i % 8 of metadata[i / 8], 0x80 when empty, else 7 hash bits; clearState's layout. */
public final class ObjectSet {
    public Object[] elements = new Object[7];
    public long[] metadata = new long[2];
    int size;

    public ObjectSet() {
        clear();
    }

    private int find(final Object element) {
        // floorMod keeps negative hashes in range, e.g. a hash of -3 in 7 slots starts at slot 4.
        int i = Math.floorMod(element.hashCode(), elements.length);
        while (elements[i] != null && !elements[i].equals(element)) {
            i = (i + 1) % elements.length;
        }
        return i;
    }

    public boolean add(final Object element) {
        if (elements[find(element)] != null) {
            return false;
        }
        // Under 7/8 full, so a probe always meets an empty slot.
        if ((size + 1) * 8 > elements.length * 7) {
            // At 7 slots the 7th element triggers growth (56 > 49), rehashing everything into 15
            // slots.
            final Object[] old = elements;
            elements = new Object[old.length * 2 + 1];
            metadata = new long[elements.length / 8 + 2];
            clear();
            for (final Object o : old) {
                if (o != null) {
                    add(o);
                }
            }
        }
        final int i = find(element);
        // e.g. slot 10 is byte 2 of metadata[1], at shift 16.
        final int shift = (i & 7) << 3;
        elements[i] = element;
        metadata[i >> 3] = metadata[i >> 3] & ~(0xFFL << shift) | (element.hashCode() & 0x7FL) << shift;
        size++;
        return true;
    }

    public void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, 0x8080808080808080L);
        size = 0;
    }
}
