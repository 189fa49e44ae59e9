/*
 * Walks the group tree in step with composable calls. Each start method matches or inserts a child
 * group at the parent's cursor, and end closes it, dropping unmatched trailing groups. Slots give
 * positional memory through rememberedValue and the changed checks. Restart groups push their
 * RestartScope as ObservableState.reader, and recompose replays a single scope in place. When a
 * node group closes, its UiNode's children are rebuilt from the nearest node groups beneath it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;
import kotlinx.coroutines.CoroutineScopeKt;

/** The composer: a tree of groups, each with its key, slots, child groups and maybe a node. */
public final class ComposeContext {
    public boolean inserting;
    public long compoundKeyHash;
    public final LocalMap locals;
    final TrackedItem item;
    final Group root = new Group(0, null);
    Group cur;
    // The node LayoutNodes.set writes to.
    UiNode node;

    static final class Group {
        final int key;
        final Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        UiNode node;
        RestartScope scope;
        long outerHash;
        int child;
        int slot;
        // Created in the pass still running.
        boolean fresh = true;

        Group(final int key, final Group parent) {
            this.key = key;
            this.parent = parent;
        }
    }

    ComposeContext(final TrackedItem item, final UiNode rootNode, final LocalMap locals) {
        this.item = item;
        this.locals = locals;
        root.node = rootNode;
        root.fresh = false;
    }

    public LocalMap currentLocals() {
        return locals;
    }

    public void startReplaceGroup(final int key) {
        final Group parent = cur;
        // Matching is by position: only the group at the cursor is tried; with children keyed 1
        // and 2, a call with key 2 at cursor 0 inserts a new group before both.
        Group g = parent.child < parent.children.size() ? parent.children.get(parent.child) : null;
        // Old groups left unmatched are removed at the parent's end.
        if (g == null || g.key != key) {
            g = new Group(key, parent);
            parent.children.add(parent.child, g);
        }
        parent.child++;
        g.child = 0;
        g.slot = 0;
        g.outerHash = compoundKeyHash;
        // For example, hash 0 entering key 5 gives 5, and key 2 inside that gives rotateLeft(5, 3)
        // ^ 2 = 40 ^ 2 = 42.
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        inserting = g.fresh;
        cur = g;
    }

    public void startRestartGroup(final int key) {
        startReplaceGroup(key);
        if (cur.scope == null) {
            cur.scope = new RestartScope(item, cur);
        }
        // Chains the previous reader so that endRestartGroup can restore it; nested restart groups
        // form a stack.
        cur.scope.outer = ObservableState.reader;
        ObservableState.reader = cur.scope;
    }

    public RestartScope endRestartGroup() {
        final RestartScope scope = cur.scope;
        end(false);
        ObservableState.reader = scope.outer;
        // Cleared after the group runs, so shouldExecute skips it on the next pass unless
        // something invalidates it again.
        scope.invalid = false;
        return scope;
    }

    public void startReusableNode() {
        startReplaceGroup(125);
    }

    public void createNode() {
        // The node is kept on the group for later passes and in node for LayoutNodes.set.
        node = cur.node = (UiNode) UiNode.COMPANION.invoke();
    }

    public void useNode() {
        node = cur.node;
    }

    public void end(final boolean isNode) {
        final Group g = cur;
        close(g, isNode);
        g.fresh = false;
        compoundKeyHash = g.outerHash;
        cur = g.parent;
        inserting = cur.fresh;
    }

    public boolean shouldExecute(final int force, final boolean changed) {
        // cur.scope is set only in restart groups, so when the other terms are false this must be
        // called inside one.
        return changed || force != 0 || inserting || cur.scope.invalid;
    }

    public void skipToGroupEnd() {
        // Both cursors move to the end, so close keeps every child group and slot.
        cur.child = cur.children.size();
        cur.slot = cur.slots.size();
    }

    public Object rememberedValue() {
        // A slot past the end is created holding RememberSlots.EMPTY, which is what the first pass
        // reads.
        if (cur.slot == cur.slots.size()) {
            cur.slots.add(RememberSlots.EMPTY);
        }
        return cur.slots.get(cur.slot++);
    }

    public void updateRememberedValue(final Object value) {
        // Overwrites the slot read last, so it must follow rememberedValue or a changed call.
        cur.slots.set(cur.slot - 1, value);
    }

    public boolean changed(final Object value) {
        // Each check uses one slot; on the first pass EMPTY is stored there, so any other value
        // counts as changed.
        return store(value, Objects.equals(rememberedValue(), value));
    }

    public boolean changedInstance(final Object value) {
        return store(value, rememberedValue() == value);
    }

    private boolean store(final Object value, final boolean same) {
        if (!same) {
            updateRememberedValue(value);
        }
        return !same;
    }

    public boolean changedBoolean(final boolean value) {
        return changed(value);
    }

    public boolean changedInt(final int value) {
        return changed(value);
    }

    void compose(final ComposableBlock block) {
        cur = root;
        root.child = 0;
        compoundKeyHash = 0;
        block.apply(this, 0);
        close(root, true);
    }

    // Composes the scope's group alone, then refreshes the children of the node around it.
    void recompose(final RestartScope scope) {
        final Group g = scope.group;
        cur = g.parent;
        cur.child = cur.children.indexOf(g);
        compoundKeyHash = g.outerHash;
        scope.block.apply(this, 1);
        Group around = g.parent;
        // Climbs to the nearest ancestor with a node, because g's nodes are listed among that
        // node's children.
        while (around.node == null) {
            around = around.parent;
        }
        fill(around);
    }

    private static void close(final Group g, final boolean isNode) {
        while (g.children.size() > g.child) {
            dispose(g.children.remove(g.child));
        }
        if (isNode) {
            fill(g);
        }
    }

    private static void fill(final Group g) {
        g.node.children.clear();
        collect(g, g.node.children);
    }

    // Stops at nested node groups.
    private static void collect(final Group g, final ArrayList<UiNode> out) {
        for (final Group child : g.children) {
            if (child.node != null) {
                out.add(child.node);
            }
            else {
                collect(child, out);
            }
        }
    }

    static void dispose(final Group g) {
        for (final Object value : g.slots) {
            // Cancelling the remembered task scopes is how coroutines from Effects.launch end when
            // their group is removed.
            if (value instanceof TaskScope) {
                CoroutineScopeKt.cancel((TaskScope) value, null);
            }
        }
        if (g.scope != null) {
            g.scope.group = null;
        }
        for (final Group child : g.children) {
            dispose(child);
        }
    }
}
