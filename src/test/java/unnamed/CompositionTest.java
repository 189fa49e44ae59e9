/*
 * Tests of recomposition, with a SyncCoordinator driving a TrackedItem whose content writes into a
 * bare UiNode root. show installs the content. Frames come either from the main looper after
 * runner.start or synchronously from frame, which hands a fresh FrameTask the runner and new empty
 * sets. JUnit creates a new instance for each test, so every test starts with fresh cells, a fresh
 * root and a zero run count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CompositionTest {
    private final StateCell first = ComposeUtils.stateOf(1);
    private final StateCell second = ComposeUtils.stateOf(1);
    private final UiNode root = new UiNode();
    private final SyncCoordinator runner = new SyncCoordinator();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    private int runs;

    private void show(final BinaryFunction content) {
        new TrackedItem(runner, root, new LocalMap(RuntimeEnvironment.getApplication()), scope, () -> { })
                .setContent(new ComposableBlock(1, true, content));
    }

    private void frame() {
        final ObjectSet changed = new ObjectSet();
        // onFrame(0L) is called directly, so one frame runs without any looper time passing.
        new FrameTask(runner, changed, new ObjectSet(), new ArrayList<>(), new ArrayList<>(), new ObjectSet(),
                new ArrayList<>(), new ObjectSet(), new SetView(changed)).onFrame(0L);
    }

    // A restart group emitting as many spacers as the cell says; skipped while that number stays.
    private void spacers(final StateCell cell, final ComposeContext c) {
        final int n = (Integer) cell.getValue();
        c.startRestartGroup(7);
        // changedInt compares n with the value this group stored the last time. When n is
        // unchanged the group is skipped and its earlier spacers stay in the tree.
        if (c.shouldExecute(0, c.changedInt(n))) {
            // runs counts only executions of the group body, not skips.
            runs++;
            for (int i = 0; i < n; i++) {
                LayoutNodes.spacer(c, BaseModifier.INSTANCE);
            }
        }
        else {
            c.skipToGroupEnd();
        }
        c.endRestartGroup();
    }

    @Test
    public void stateWriteShowsAfterFrame() {
        show((c, changed) -> {
            spacers(first, (ComposeContext) c);
            return null;
        });
        runner.start(scope);
        // Three frames of 16 ms let the coordinator compose the first state, which is one spacer.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, root.children.size());
        first.setValue(3);
        // The write alone changes nothing until a frame runs.
        assertEquals(1, root.children.size());
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertEquals(3, root.children.size());
    }

    @Test
    public void skippedGroupKeepsNodes() {
        show((c, changed) -> {
            spacers(first, (ComposeContext) c);
            spacers(second, (ComposeContext) c);
            return null;
        });
        // The first frame runs both groups, so runs is 2 and the root holds two spacers.
        frame();
        final UiNode kept = root.children.get(0);
        second.setValue(2);
        frame();
        // The first group did not run again, the second did.
        assertEquals(3, runs);
        // One spacer from the first group plus two from the second gives 1 + 2 = 3, and the first
        // group's node is still the same object.
        assertEquals(3, root.children.size());
        assertSame(kept, root.children.get(0));
    }

    @Test
    public void failedFrameReleasesItem() {
        show((c, changed) -> {
            if ((Integer) first.getValue() == 2) {
                throw new IllegalStateException();
            }
            return null;
        });
        frame();
        first.setValue(2);
        // The exception thrown by the content propagates out of the frame.
        assertThrows(IllegalStateException.class, this::frame);
        // A released composition takes no more work.
        first.setValue(3);
        assertFalse(runner.hasWork());
    }
}
