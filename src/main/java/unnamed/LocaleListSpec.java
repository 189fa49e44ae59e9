/*
 * Mutable holder for a raw list of locales.
 */
package unnamed;

public final class LocaleListSpec {
    public java.util.List locales;
}
