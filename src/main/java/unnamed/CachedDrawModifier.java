/*
 * A draw modifier that rebuilds its DrawOperation only when the canvas size changes, and otherwise
 * replays the cached one.
 */
package unnamed;

public final class CachedDrawModifier extends DrawModifier {
    /**
     * Starts at -1, so the first draw builds an operation.
     */
    long size = -1;
    DrawOperation operation;

    public CachedDrawModifier(UnaryFunction onBuild) {
        super(onBuild);
    }

    @Override
    void draw(CanvasScope scope) {
        if (size != scope.getSize()) {
            size = scope.getSize();
            operation = (DrawOperation) onDraw.render(new DrawCacheScope(scope));
        }
        operation.draw(scope);
    }
}
