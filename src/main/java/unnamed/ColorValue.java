/*
 * A ColorSource that returns the packed long it was built with.
 */
package unnamed;

public final class ColorValue implements ColorSource {
    public final long packed;

    public ColorValue(long packed) {
        this.packed = packed;
    }

    @Override
    public long colorValue() {
        return packed;
    }
}
