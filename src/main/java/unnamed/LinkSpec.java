/*
 * Mutable holder for a link's url.
 */
package unnamed;

public final class LinkSpec {
    public String url;
}
