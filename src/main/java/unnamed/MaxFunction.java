/*
 * Boxed two-argument integer max: both Numbers are truncated with intValue before comparing, so 3
 * and 7.9 give 7.
 */
package unnamed;

public final class MaxFunction extends FunctionReferenceBase implements BinaryFunction {

    public static final MaxFunction MAX = new MaxFunction(2, Math.class, "max", "max(II)I", 1);

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object apply(Object first, Object second) {
        return Integer.valueOf(Math.max(((Number) first).intValue(), ((Number) second).intValue()));
    }
}
