/*
 * Mutable holder for one Locale.
 */
package unnamed;

public final class LocaleSpec {
    public java.util.Locale locale;
}
