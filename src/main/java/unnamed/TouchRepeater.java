/*
 * Replays the host view's last motion event as a simulated event with a mapped action. Nothing is
 * replayed when there is no stored event or when it ended a gesture or a hover.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchRepeater implements Runnable {
    public final HostView view;

    public TouchRepeater(HostView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Removing pending posts of this runnable keeps at most one replay queued.
        this.view.removeCallbacks(this);
        MotionEvent motionEvent = this.view.lastMotionEvent;
        if (motionEvent != null) {
            int actionMasked = motionEvent.getActionMasked();
            // Nothing is resent after ACTION_UP or ACTION_HOVER_EXIT.
            if (actionMasked == MotionEvent.ACTION_HOVER_EXIT || actionMasked == MotionEvent.ACTION_UP) {
                return;
            }
            // Hover enter and hover move are resent as hover move, and actions such as down or
            // move are resent as move, using the view's last event time.
            this.view.sendSimulatedEvent(motionEvent, actionMasked != MotionEvent.ACTION_HOVER_MOVE ? actionMasked != MotionEvent.ACTION_SCROLL ? actionMasked != MotionEvent.ACTION_HOVER_ENTER ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_HOVER_MOVE : MotionEvent.ACTION_HOVER_ENTER : MotionEvent.ACTION_HOVER_MOVE, this.view.lastEventTime, false);
        }
    }
}
