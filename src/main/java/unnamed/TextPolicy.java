/*
 * Leaf layout that measures and draws one line of text. Its Paint gets colour and typeface once.
 * measure sets the text size, which draw then reuses, so measure has to run before draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class TextPolicy implements MeasurePolicy {
    public final String text;
    public final TextStyleSpec style;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextPolicy(String text, TextStyleSpec style) {
        this.text = text;
        this.style = style;
        paint.setColor((int) (style.color >>> 32));
        paint.setTypeface(style.font.typeface());
    }

    @Override
    public long measure(UiNode n, int w0, int w1, int h0, int h1) {
        // fontSize's low 32 bits are float bits; a size of 12 at scaledDensity 2 gives 24 px.
        paint.setTextSize(Float.intBitsToFloat((int) style.fontSize) * n.metrics.scaledDensity);
        return UiNode.pack(MathUtil.clampInt((int) Math.ceil(paint.measureText(text)), w0, w1), MathUtil.clampInt(paint.getFontMetricsInt(null), h0, h1));
    }

    void draw(Canvas canvas) {
        canvas.drawText(text, 0, -paint.ascent(), paint);
    }
}
