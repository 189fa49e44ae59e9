/*
 * Immutable wrapper of one int tag.
 */
package unnamed;

public final class TaggedAction {
    public final int tag;

    public TaggedAction(final int tag) {
        this.tag = tag;
    }
}
