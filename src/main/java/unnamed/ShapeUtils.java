package unnamed;

public abstract class ShapeUtils {
    // The bounds inset by 4 dp (at most halfWidth).
    public static OutlineRect buildOutline(DrawCacheScope scope, float halfWidth) {
        CanvasScope s = scope.cacheSource;
        float inset = Math.min(s.toPx(4), halfWidth);
        return new OutlineRect(inset, inset, s.width - inset, s.height - inset);
    }
}
