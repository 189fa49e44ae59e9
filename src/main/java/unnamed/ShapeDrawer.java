/*
 * One function object whose tag picks a behaviour for the stored long value. Tag 0 builds a cached
 * draw step from half the width, an outline and a color block. Tag 1 resumes a pending
 * continuation with the block's result. Tag 2 draws a dotted border. Any other tag sets handle
 * info. Only tag 0 returns something other than unit.
 */
package unnamed;

public final class ShapeDrawer implements UnaryFunction {
    public final byte tag;
    public final long value;

    public ShapeDrawer(long value, byte tag) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object render(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (tag) {
            case 0:
                DrawCacheScope cacheScope = (DrawCacheScope) obj;
                // The size packs width as float bits in the upper 32 bits; half of it feeds both
                // the outline and the draw step.
                float halfWidth = Float.intBitsToFloat((int) (cacheScope.cacheSource.getSize() >> 32)) / 2.0f;
                OutlineRect outline = ShapeUtils.buildOutline(cacheScope, halfWidth);
                ColorBlock glow = new ColorBlock(5, value);
                return cacheScope.drawWith(new DrawOperation(halfWidth, outline, glow, (byte) 0));
            case 1:
                PendingCall pending = (PendingCall) obj;
                UnaryFunction block = pending.block;
                // The continuation is resumed only when both block and continuation are set; a
                // throwing block resumes it with a FailureResult instead of propagating.
                if (block != null) {
                    Resumable continuation = pending.continuation;
                    if (continuation != null) {
                        Object result;
                        try {
                            result = block.render(value);
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return unit;
            case 2:
                CanvasScope canvas = (CanvasScope) obj;
                // Dot spacing, dot radius and edge inset are converted from dp to pixels.
                float spacing = canvas.toPx(6.0f);
                float radius = canvas.toPx(1.2f);
                float inset = canvas.toPx(2.0f);
                float right = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - inset;
                // Height is read from the low 32 bits of the packed size.
                float bottom = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) - inset;
                // Dots along the top and bottom edges, then along the left and right edges
                float x = inset;
                // With a 100 px width and a 1:1 density, inset is 2 and right is 98, so x runs 2,
                // 8, …, 98, which gives 17 dots on each of the top and bottom rows.
                while (x <= right) {
                    // The centre offset packs x into the high 32 bits and y into the low 32 bits.
                    CanvasScope.drawCircle(canvas, value, radius, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(inset) & 4294967295L, null, 120);
                    CanvasScope.drawCircle(canvas, value, radius, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(bottom) & 4294967295L, null, 120);
                    x += spacing;
                }
                // Starting one spacing below the inset and stopping before bottom keeps the column
                // loop from redrawing the corner dots already placed by the row loop.
                for (float y = inset + spacing; y < bottom; y += spacing) {
                    CanvasScope.drawCircle(canvas, value, radius, (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(y) & 4294967295L, null, 120);
                    CanvasScope.drawCircle(canvas, value, radius, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(y) & 4294967295L, null, 120);
                }
                return unit;
            default:
                PropertyReceiver properties = (PropertyReceiver) obj;
                properties.set(HandleProperties.HANDLE_INFO, new HandleInfo(HandleType.Cursor, value, HandleAnchor.Middle, true));
                return unit;
        }
    }
}
