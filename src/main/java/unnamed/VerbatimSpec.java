/*
 * Mutable holder for one verbatim string, which stays null until assigned.
 */
package unnamed;

public final class VerbatimSpec {
    public String verbatim;
}
