/*
 * Wraps an Android Canvas with its size and density, and shares one anti-aliased Paint across
 * draws. Sizes, points and colours are packed into longs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CanvasScope {
    public final Canvas canvas;
    final float width, height, density;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CanvasScope(Canvas canvas, float width, float height, float density) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public long getSize() {
        // Width's float bits go in the high half and height's in the low half; the mask stops a
        // negative low int from filling the high bits.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }

    public static void drawCircle(CanvasScope scope, long color, float radius, long center, Object style, int mask) {
        // A colour's ARGB int is its high 32 bits.
        scope.paint.setColor((int) (color >>> 32));
        scope.canvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) center), radius, scope.paint);
    }

    public void fill(long color) {
        paint.setColor((int) (color >>> 32));
        canvas.drawRect(0, 0, width, height, paint);
    }
}
