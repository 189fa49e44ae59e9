/*
 * Writes values into the composer's current node, only when composer.changed reports them new.
 * updateKeyHash applies this to the group's outerHash, and spacer emits an empty node.
 */
package unnamed;

public final class LayoutNodes {
    public static void set(final NodeSetter setter, final ComposeContext composer, final Object value) {
        if (composer.changed(value)) {
            setter.set(composer.node, value);
        }
    }

    public static void updateKeyHash(final ComposeContext composer) {
        set(LayoutDefaults.SET_KEY_HASH, composer, Long.hashCode(composer.cur.outerHash));
    }

    public static void spacer(final ComposeContext composer, final UiModifier modifier) {
        UiKit.startNode(composer, null, modifier);
        composer.end(true);
    }
}
