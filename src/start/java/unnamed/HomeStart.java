/*
 * Drives the launcher under Robolectric step by step. The settings are pointed at
 * WeatherStubServer's URLs, and the package manager and TV input shadows are filled, all before
 * the activity is built. Each step then advances the looper clock, reads the text nodes of the
 * host's UiNode tree and drains the recorded activity starts. The server stops only after the
 * activity has been destroyed.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garmeria.dotmatrixtv.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start under Robolectric, its host here. The README's start command selects it;
 * the normal test run leaves it out. It starts the weather stand-in, registers a few TV apps and
 * two HDMI inputs, launches the home screen and presses the keys named by -Dkeys, printing the
 * screen's text and the activities started after each step and writing target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowTvInputManager.class, ShadowTvInputManager.Services.class, ShadowTvInputManager.Info.class})
public final class HomeStart {
    private ActivityController<MainActivity> controller;

    @Test
    public void start() throws Exception {
        // The default is a 960 × 540 dp landscape television; -Dqualifiers replaces it.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w960dp-h540dp-land-television"));
        final WeatherStubServer weather = new WeatherStubServer();
        // commit writes synchronously, so both URLs are stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("geo_url", weather.geoUrl).putString("forecast_url", weather.forecastUrl).commit();
        final String[][] apps = {{"org.example.movies", "Movies"}, {"org.example.news", "News"},
                {"org.example.music", "Music"}, {"org.example.games", "Games"}, {"org.example.photos", "Photos"}};
        for (String[] app : apps) {
            final ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app[0];
            info.activityInfo.name = app[0] + ".MainActivity";
            info.nonLocalizedLabel = app[1];
            // Each app becomes a result for the MAIN intent in the leanback launcher category.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER), info);
        }
        ShadowTvInputManager.addInput("hdmi1", "HDMI 1", "Console", false);
        ShadowTvInputManager.addInput("hdmi2", "HDMI 2", null, true);
        // setup drives the activity to the resumed, visible state.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        run(3000);
        show(0, "start");
        final String keys = System.getProperty("keys", "");
        int step = 1;
        // An empty -Dkeys gives no steps. -Dkeys=right,center presses RIGHT as step 1 and CENTER
        // as step 2, with each name trimmed and upper-cased.
        for (String key : keys.isEmpty() ? new String[0] : keys.split(",")) {
            press(key.trim().toUpperCase());
            run(1000);
            show(step++, key);
        }
        // The activity is torn down before the server stops.
        controller.pause().stop().destroy();
        weather.server.stop(0);
    }

    private void press(String key) {
        final MainActivity activity = controller.get();
        if (key.equals("HOME")) {
            // A HOME press while the launcher is in front pauses it and hands it the home intent.
            controller.pause();
            controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
            controller.resume();
            return;
        }
        // DPAD names are tried first, so UP maps to DPAD_UP. BACK has no DPAD code and falls back
        // to KEYCODE_BACK, and an unknown name is dispatched as KEYCODE_UNKNOWN.
        int code = KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + key);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
        }
        // A press is a down event followed by an up event for the same code.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    // Frames and coroutines run while the looper's clock moves; the weather fetch runs on other
    // threads in real time.
    private static void run(long millis) throws InterruptedException {
        // A run of 3000 ms takes 188 steps of 16 ms, with about 376 ms of real sleep in total.
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    private void show(int step, String key) throws Exception {
        final MainActivity activity = controller.get();
        final View decor = activity.getWindow().getDecorView();
        final StringBuilder text = new StringBuilder();
        // The host is the first child of the content view, and its UiNode tree holds the texts.
        final ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        collect(host.root, text);
        System.out.println("== " + step + " " + key + " (" + activity.currentScreen + ")");
        System.out.println("screen: " + text);
        // getNextStartedActivity removes each intent it returns, so every start is printed once,
        // at the step after it happened.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started);
        }
        final Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        final File file = new File("target/screen-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static void collect(UiNode node, StringBuilder text) {
        // Pre-order walk: a node's text comes before its children's, and each text is followed by
        // " | ".
        if (node.policy instanceof TextPolicy) {
            text.append(((TextPolicy) node.policy).text).append(" | ");
        }
        for (UiNode child : node.children) {
            collect(child, text);
        }
    }
}
