/*
 * Mutable holder for one url string, which stays null until assigned.
 */
package unnamed;

public final class UrlSpec {
    public String url;
}
