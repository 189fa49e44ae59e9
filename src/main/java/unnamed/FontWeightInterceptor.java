/*
 * Holds a single integer font-weight adjustment as a value object: equality, hashing and the text
 * form all depend only on that integer.
 */
package unnamed;

public final class FontWeightInterceptor implements ResolveInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(final int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeightInterceptor)) {
            return false;
        }
        // Two interceptors are equal exactly when their adjustments match.
        return this.fontWeightAdjustment == ((FontWeightInterceptor)other).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return TextFormat.join("AndroidFontResolveInterceptor(fontWeightAdjustment=", this.fontWeightAdjustment, ")");
    }
}
