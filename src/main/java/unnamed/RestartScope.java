package unnamed;

/** Run by a write to state it read: queues its group to recompose. */
public final class RestartScope implements Runnable {
    public BinaryFunction block;
    final TrackedItem item;
    // Null once the group is removed.
    ComposeContext.Group group;
    Runnable outer;
    boolean invalid;

    RestartScope(final TrackedItem item, final ComposeContext.Group group) {
        this.item = item;
        this.group = group;
    }

    @Override
    public void run() {
        invalid = true;
        item.runner.schedule(item, this);
    }
}
