/*
 * The start of a modifier chain: then returns the other modifier unchanged.
 */
package unnamed;

public final class BaseModifier implements UiModifier {
    public static final BaseModifier INSTANCE = new BaseModifier();

    @Override
    public UiModifier then(UiModifier other) {
        return other;
    }
}
