/*
 * Immutable handle description: its type, a colour packed in a long, its anchor, and whether it is
 * visible.
 */
package unnamed;

public final class HandleInfo {
    public final HandleType type;
    public final long color;
    public final HandleAnchor anchor;
    public final boolean visible;

    public HandleInfo(HandleType type, long color, HandleAnchor anchor, boolean visible) {
        this.type = type;
        this.color = color;
        this.anchor = anchor;
        this.visible = visible;
    }
}
