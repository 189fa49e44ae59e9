/*
 * Wraps an Android Typeface.
 */
package unnamed;

import android.graphics.Typeface;

public record FontSpec(Typeface typeface) {
}
