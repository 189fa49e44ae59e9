/*
 * Mutable span style. fontSize and letterSpacing start as TextUnitValue.UNSPECIFIED, colorSource
 * as ColorValue(0L), and the rest as null or zero.
 */
package unnamed;

// The transform is {scaleX, skewX}.
public final class SpanSpec {
    public ColorSource colorSource = new ColorValue(0L);
    public long fontSize = TextUnitValue.UNSPECIFIED;
    public Integer fontWeight;
    public FontStyleValue fontStyle;
    public FontSynthesisValue fontSynthesis;
    public String featureSettings;
    public long letterSpacing = TextUnitValue.UNSPECIFIED;
    public Float baselineShift;
    public float[] geometricTransform;
    public LocaleListSpec locales;
    public long background;
    public Integer decoration;
    public ShadowSpec shadow;
}
