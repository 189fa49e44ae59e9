/*
 * Key code held in the upper 32 bits of a long; MainContent builds KeyCode values the same way to
 * test against a set.
 */
package unnamed;

import android.view.KeyEvent;

public record KeyCode(long value) {
    public static final long CENTER = (long) KeyEvent.KEYCODE_DPAD_CENTER << 32, ENTER = (long) KeyEvent.KEYCODE_ENTER << 32,
            NUMPAD_ENTER = (long) KeyEvent.KEYCODE_NUMPAD_ENTER << 32;
}
