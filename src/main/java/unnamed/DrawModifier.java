/*
 * A modifier that passes each draw's CanvasScope to its render function.
 */
package unnamed;

public class DrawModifier implements UiModifier {
    final UnaryFunction onDraw;

    public DrawModifier(UnaryFunction onDraw) {
        this.onDraw = onDraw;
    }

    void draw(CanvasScope scope) {
        onDraw.render(scope);
    }
}
