/*
 * Tests of measuring, placing and drawing UiNode trees, mostly built by hand rather than composed.
 * node assembles a tree, and placed checks x, y, width and height in pixels. Sizes given in dp are
 * multiplied by the density in the DisplayMetrics passed to measure. The last test checks how
 * HostView replays hover events.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LayoutDrawTest {
    private static UiNode node(MeasurePolicy policy, UiModifier modifier, UiNode... children) {
        UiNode n = new UiNode();
        n.policy = policy;
        n.modifier = modifier;
        n.children.addAll(Arrays.asList(children));
        return n;
    }

    private static void placed(UiNode n, int x, int y, int width, int height) {
        assertArrayEquals(new int[] {x, y, width, height}, new int[] {n.x, n.y, n.width, n.height});
    }

    @Test
    public void paddingFillAndAlignmentPlaceChildren() {
        DisplayMetrics metrics = new DisplayMetrics();
        // At density 2, every dp below counts as 2 px.
        metrics.density = 2;
        // A 20 x 10 dp guide at bottom centre; a half-width bar with 5 dp on top.
        UiNode guide = node(null, LayoutDefaults.SCOPE.align(LayoutDefaults.GUIDE_ALIGNMENT).then(new SizeModifier(20, 10)));
        // Half of the 160 px content width gives 80 px. The bar's 5 dp top (10 px) is both its oy
        // and its whole height, because the bar has no content.
        UiNode bar = node(null, FillAndPaddingModifiers.fillWidthFraction(BaseModifier.INSTANCE, 0.5f).then(new SizeSpec(0, 5, 0, 0, 13)));
        UiNode box = node(BoxLayout.boxPolicy(LayoutDefaults.BOX_ALIGNMENT, false),
                FillAndPaddingModifiers.fillBoth.then(FillAndPaddingModifiers.paddingAll(10)), guide, bar);
        // Minimum 0 and maximum 200 × 100; fillBoth takes the maxima.
        box.measure(metrics, 0, 200, 0, 100);
        // Content box: 160 x 60 at 20, 20.
        placed(box, 0, 0, 200, 100);
        assertArrayEquals(new int[] {20, 20, 10}, new int[] {box.ox, box.oy, bar.oy});
        // Bottom centre of 160 × 60: x = (160 − 40) / 2 = 60 and y = 60 − 20 = 40.
        placed(guide, 60, 40, 40, 20);
        placed(bar, 0, 0, 80, 10);
    }

    @Test
    public void columnSpacesAndRowSpreadsAlignedAcross() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 1;
        UiNode a = node(null, new SizeModifier(10, 10)), b = node(null, new SizeModifier(30, 20));
        // Spacing is 4 and bias 0 centres across. The column is 30 wide, so a sits at (30 − 10) /
        // 2 = 10 and b starts at 10 + 4 = 14.
        node(ColumnLayout.columnPolicy(new SpacedArrangement(4, new AlignmentSupport((byte) 0)), new HorizontalAlignment(0), null, 0),
                BaseModifier.INSTANCE, a, b).measure(metrics, 0, 100, 0, 100);
        placed(a, 10, 0, 10, 10);
        placed(b, 0, 14, 30, 20);
        // The same a and b are measured again in a row, which overwrites their positions.
        UiNode row = node(RowLayout.rowPolicy(LayoutKit.SPACE_BETWEEN, LayoutDefaults.CENTER_VERTICAL, null, 0), BaseModifier.INSTANCE, a, b);
        // A minimum and maximum width of 100 force the row to 100 px. SPACE_BETWEEN puts b at 100
        // − 30 = 70, and CENTER_VERTICAL puts a at (20 − 10) / 2 = 5.
        row.measure(metrics, 100, 100, 0, 100);
        placed(row, 0, 0, 100, 20);
        placed(a, 0, 5, 10, 10);
        placed(b, 70, 0, 30, 20);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dottedFrameDrawsFivePerRow() {
        List<float[]> dots = new ArrayList<>();
        // A canvas that records the centre of each drawCircle call and draws nothing.
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                dots.add(new float[] {x, y});
            }
        };
        new ShapeDrawer(TerminalStyle.PHOSPHOR, (byte) 2).render(new CanvasScope(canvas, 30, 30, 1));
        // Five along the top (y 2) and bottom, four down each side.
        assertEquals(5, dots.stream().filter(d -> d[1] == 2).count());
        // Corners count in the rows, so 5 + 5 + 4 + 4 = 18.
        assertEquals(18, dots.size());

        // The backdrop's layer covers its dots: alpha 0 leaves the canvas blank, alpha 1 draws them.
        for (int alpha = 0; alpha <= 1; alpha++) {
            // The lambda needs an effectively final copy of the loop variable.
            final int shown = alpha;
            UiNode root = new UiNode();
            // The block is composed once into root, and backdrop adds one spacer there.
            new ComposeContext(null, root, new LocalMap(RuntimeEnvironment.getApplication())).compose(new ComposableBlock(1, true, (BinaryFunction) (c, changed) -> {
                Widgets.backdrop(() -> shown, (ComposeContext) c, 0);
                return null;
            }));
            UiNode frame = root.children.get(0);
            // Exact 30 × 30 bounds fix the frame's size.
            frame.measure(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics(), 30, 30, 30, 30);
            Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
            new HostView(RuntimeEnvironment.getApplication()).drawNode(new Canvas(bitmap), frame);
            // Pixel (2, 2) is checked for any non-zero colour: drawn at alpha 1 and blank at alpha
            // 0.
            assertEquals(alpha == 1, bitmap.getPixel(2, 2) != 0);
        }
    }

    @Test
    public void hoverIsResentAsHoverMoveButNothingAfterUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HostView view = new HostView(activity);
        activity.setContentView(view);
        List<Integer> sent = new ArrayList<>();
        // Both listeners record the masked action of every event the view passes on.
        view.setOnGenericMotionListener((v, e) -> sent.add(e.getActionMasked()));
        view.setOnTouchListener((v, e) -> sent.add(e.getActionMasked()));
        MotionEvent hover = MotionEvent.obtain(0, 10, MotionEvent.ACTION_HOVER_ENTER, 5, 5, 0);
        view.dispatchGenericMotionEvent(hover);
        // The entry event itself is cleared, so only what is sent later is counted.
        sent.clear();
        ShadowLooper.idleMainLooper();
        // While the looper idles, the hover is sent again, once, as HOVER_MOVE.
        assertEquals(List.of(MotionEvent.ACTION_HOVER_MOVE), sent);

        view.dispatchGenericMotionEvent(hover);
        // An up after the hover leaves nothing to be resent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, 5, 0));
        sent.clear();
        ShadowLooper.idleMainLooper();
        assertTrue(sent.isEmpty());
    }
}
