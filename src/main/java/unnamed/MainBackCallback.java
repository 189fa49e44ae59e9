/*
 * Back handler that returns MainActivity to the HOME screen; the activity passed in must be a
 * MainActivity.
 */
package unnamed;

import android.app.Activity;
import com.garmeria.dotmatrixtv.MainActivity;

public final class MainBackCallback extends BackPressCallback {
    public MainBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleBack(Activity activity) {
        ((MainActivity) activity).setScreen(Screen.HOME);
    }
}
