/*
 * Strokes rounded rectangles around an outline in the block's colour, one per ring.
 */
package unnamed;

import android.graphics.Paint;

// Tag 0: the glow, 1 dp rings fading outward from the outline.
public record DrawOperation(float halfWidth, OutlineRect outline, ColorBlock block, byte tag) {
    void draw(CanvasScope s) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        int argb = (int) (block.color() >>> 32), n = block.rings();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(s.toPx(1));
        for (int i = 0; i < n; i++) {
            // The corner radius is capped at 6 dp and then grows by each ring's offset.
            float g = s.toPx(i), corner = Math.min(halfWidth, s.toPx(6)) + g;
            p.setColor(argb);
            // Alpha falls in a straight line: alpha 255 with 4 rings gives 204, 153, 102 and 51.
            p.setAlpha((argb >>> 24) * (n - i) / (n + 1));
            s.canvas.drawRoundRect(outline.left() - g, outline.top() - g, outline.right() + g, outline.bottom() + g, corner, corner, p);
        }
    }
}
