/*
 * Mutable holder of an int linearity and a subpixel-positioning flag, kept in
 * ParagraphSpec.motion.
 */
package unnamed;

public final class MotionSpec {
    public int linearity;
    public boolean subpixelPositioning;
}
