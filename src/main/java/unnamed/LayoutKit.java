/*
 * Layout helpers: shared arrangements, observe, which appends a LayerScope, and align, which
 * places content by bias within free space.
 */
package unnamed;

public abstract class LayoutKit {
    public static final Arrangement SPACE_BETWEEN = new SpacedArrangement(0, null), ROW_START = new SpacedArrangement(0, new AlignmentSupport((byte) 0));

    public static void throwIndexOverflow() {
        throw new ArithmeticException();
    }

    public static UiModifier observe(UiModifier modifier, Callback block) {
        return modifier.then(new LayerScope(block));
    }

    static int align(float bias, int free) {
        // With free 100, bias -1 gives 0, bias 0 gives 50 and bias 1 gives 100.
        return Math.round(free * (1 + bias) / 2);
    }
}
