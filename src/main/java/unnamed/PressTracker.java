package unnamed;

import android.view.KeyEvent;
import java.util.HashSet;

public final class PressTracker {
    private final HashSet<Integer> downs = new HashSet<>();

    /**
     * Records a first down (false); for an up, whether its first down came here. Repeats of a
     * key held since the home screen are not recorded.
     */
    public boolean released(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getRepeatCount() == 0) {
                downs.add(event.getKeyCode());
            }
            return false;
        }
        return downs.remove(event.getKeyCode());
    }
}
