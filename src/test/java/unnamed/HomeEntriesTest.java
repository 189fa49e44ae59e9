/*
 * Robolectric tests of the launcher's entry list and home screen. Apps are registered as leanback
 * launcher results, and inputs are added through ShadowTvInputManager. After each action, launch
 * and press advance the main looper by 30 frames of 16 ms. texts flattens the text nodes of the
 * UiNode tree in pre-order for checks on what is shown.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import com.garmeria.dotmatrixtv.MainActivity;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTvInputManager.class, ShadowTvInputManager.Services.class, ShadowTvInputManager.Info.class})
public class HomeEntriesTest {
    private static void app(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER), info);
    }

    private static void idle() {
        // Thirty frames of 16 ms give 480 ms of looper time.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void press(MainActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle();
    }

    private static String texts(UiNode node) {
        String out = node.policy instanceof TextPolicy ? ((TextPolicy) node.policy).text + "|" : "";
        for (UiNode child : node.children) {
            out += texts(child);
        }
        return out;
    }

    @Test
    public void collectsEntriesInOrder() throws Exception {
        var context = RuntimeEnvironment.getApplication();
        // Five launcher apps are registered out of label order, among them com.android.tv.settings
        // and com.android.tv.
        app("com.android.tv.settings", "Settings");
        app("c.app", "Beta");
        app("a.app", "alpha");
        app("b.app", "Gamma");
        app("com.android.tv", "TV");
        // The saved order puts b.app first and also names x.app, which is not installed; hw3 is
        // hidden by its id.
        context.getSharedPreferences("settings", 0).edit().putString("app_order", "b.app,x.app")
                .putStringSet("hidden_inputs", Set.of("hw3")).commit();
        // Of the three inputs, only hw2 appears in the expected list.
        ShadowTvInputManager.addInput("hw2", "HDMI 2", "Console", false);
        ShadowTvInputManager.addInput("hw1", "HDMI 1", null, true);
        ShadowTvInputManager.addInput("hw3", "HDMI 3", null, false);
        StringBuilder names = new StringBuilder();
        // collectInputs suspends, so runBlocking drives it and passes its continuation in.
        for (Object entry : (Iterable<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> InputDiscovery.INSTANCE.collectInputs(context, c))) {
            names.append(MainContent.labelOf(entry)).append('|');
        }
        // The expected order is Gamma from the saved order, then TV, then alpha before Beta
        // regardless of case. x.app and the settings package give no entry. hw2 shows as its label
        // followed by its name without the space. WEATHER and SETTINGS close the list.
        assertEquals("Gamma|TV|alpha|Beta|Console (HDMI2)|WEATHER|SETTINGS|", names.toString());
    }

    @Test
    public void okOpensAppAndClearsBadge() {
        app("a.app", "alpha");
        BadgeStore.packages.add("a.app");
        MainActivity activity = launch();
        // Pressing centre on the freshly launched home screen opens a.app, the selected first
        // entry.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("a.app.Main", started.getComponent().getClassName());
        // The start intent carries FLAG_ACTIVITY_NEW_TASK, and opening the app removes its package
        // from BadgeStore.
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertFalse(BadgeStore.packages.contains("a.app"));
    }

    @Test
    public void homeSoonAfterPauseGoesToFirstPage() {
        // "abcde".split("") yields the five names a to e, with no empty first element.
        for (String name : "abcde".split("")) {
            app(name, name);
        }
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        // Six right presses move the selection from 0 to 6, so at least seven entries exist: the
        // five apps and entries after them.
        for (int i = 0; i < 6; i++) {
            press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertEquals(6, activity.pageController.selected.getIntValue());
        // There is no idle between newIntent and the check, so the reset to 0 happens while the
        // home intent is delivered.
        controller.pause().newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(0, activity.pageController.selected.getIntValue());
    }

    @Test
    public void addedPackageAppearsWithBadge() {
        // A portrait television window 540 dp wide.
        RuntimeEnvironment.setQualifiers("w540dp-h960dp-port-television");
        MainActivity activity = launch();
        // The package is registered after launch and then announced through the launcher callback.
        app("n.app", "New");
        activity.launcherCallback.onPackageAdded("n.app", Process.myUserHandle());
        idle();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String shown = texts(host.root);
        // The new app's text node reads its label followed by " *".
        assertTrue(shown, shown.contains("|New *|"));
        // In a portrait window the page's tiles share the row: side by side, inside the window.
        UiNode page = host.root.children.get(0), row = page.children.get(page.children.size() - 1);
        int end = 0;
        // Each tile starts at or after the end of the previous one and has the same width as the
        // first tile.
        for (UiNode tile : row.children) {
            assertTrue(tile.x >= end && tile.width == row.children.get(0).width);
            end = tile.x + tile.width;
        }
        // The last end, shifted by the row's and page's offsets, must fit within the host's width.
        assertTrue(row.policy instanceof RowPolicy && page.ox + row.x + end <= host.getWidth());
    }
}
