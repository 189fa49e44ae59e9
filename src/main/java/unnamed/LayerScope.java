/*
 * Modifier whose block sets alpha and translationY; HostView resets both before each call.
 */
package unnamed;

public final class LayerScope implements UiModifier {
    final Callback block;
    public float alpha, translationY;

    LayerScope(Callback block) {
        this.block = block;
    }
}
