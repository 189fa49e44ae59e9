package unnamed;

import android.view.MotionEvent;

public final class TouchRepeater implements Runnable {
    public final HostView view;

    public TouchRepeater(HostView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Removes its own pending posts first, so one run never leaves a queued duplicate.
        this.view.removeCallbacks(this);
        MotionEvent motionEvent = this.view.lastMotionEvent;
        if (motionEvent != null) {
            int actionMasked = motionEvent.getActionMasked();
            // Nothing is resent after ACTION_UP (1) or ACTION_HOVER_EXIT (10).
            if (actionMasked == 10 || actionMasked == 1) {
                return;
            }
            // HOVER_MOVE and HOVER_ENTER resend as HOVER_MOVE, SCROLL as HOVER_ENTER, and
            // everything else as ACTION_MOVE.
            this.view.sendSimulatedEvent(motionEvent, actionMasked != 7 ? actionMasked != 8 ? actionMasked != 9 ? 2 : 7 : 9 : 7, this.view.lastEventTime, false);
        }
    }
}
