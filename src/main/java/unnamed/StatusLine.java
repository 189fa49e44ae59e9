/*
 * Returns the activity's statusMessage value, casting the composer's local context to the app's
 * MainActivity.
 */
package unnamed;

import com.garmeria.dotmatrixtv.MainActivity;

public final class StatusLine {
    public static String rememberText(ComposeContext composer) {
        return (String) ((MainActivity) composer.currentLocals().context).statusMessage.getValue();
    }
}
