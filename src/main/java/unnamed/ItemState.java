package unnamed;

/** Content taken out of a composition, held until an insert takes it. */
public final class ItemState {
    final ComposeContext.Group group;

    ItemState(final ComposeContext.Group group) {
        this.group = group;
    }
}
