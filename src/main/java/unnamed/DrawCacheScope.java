/*
 * Passed to cached draw builders with the current canvas; drawWith returns its operation
 * unchanged.
 */
package unnamed;

public final class DrawCacheScope {
    public final CanvasScope cacheSource;

    DrawCacheScope(CanvasScope cacheSource) {
        this.cacheSource = cacheSource;
    }

    public DrawOperation drawWith(DrawOperation operation) {
        return operation;
    }
}
