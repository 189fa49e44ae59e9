/*
 * Android View that hosts a UiNode tree. onLayout sizes the root to the view and binds focus
 * handles, and onDraw paints the tree while state reads register redraw. Key events go to the
 * focused node, then up through its ancestors until a KeyModifier consumes them. Touch and generic
 * motion events are copied into lastMotionEvent, and moves and hover entries post the
 * TouchRepeater.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class HostView extends View {
    public final UiNode root = new UiNode();
    public MotionEvent lastMotionEvent;
    public long lastEventTime;
    UiNode focused, first;
    final TouchRepeater repeater = new TouchRepeater(this);
    // One instance: states keep a set.
    final Runnable redraw = this::postInvalidate;

    public HostView(Context context) {
        super(context);
        root.policy = BoxLayout.boxPolicy(LayoutDefaults.BOX_ALIGNMENT, false);
        // Lets the view hold focus in touch mode, so it keeps receiving keys; onAttachedToWindow
        // then requests focus.
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The view width goes to both width arguments and its height to both height arguments.
        root.measure(getResources().getDisplayMetrics(), right - left, right - left, bottom - top, bottom - top);
        // Reset so that bind records the first enabled FocusModifier of this layout, in pre-order.
        first = null;
        bind(root);
    }

    /**
     * Visits a node's modifiers before its children. Each FocusRequestModifier's handle is pointed
     * at this view and node, and a pending request is consumed and moves focus there. If several
     * requests are pending, the last one visited wins.
     */
    void bind(UiNode n) {
        for (UiModifier m : n.mods) {
            if (m instanceof FocusRequestModifier r) {
                FocusHandle h = r.handle();
                h.host = this;
                h.node = n;
                if (h.requested) {
                    h.requested = false;
                    focused = n;
                }
            }
            if (first == null && m instanceof FocusModifier f && f.enabled()) {
                first = n;
            }
        }
        for (UiNode c : n.children) {
            bind(c);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Runnable previous = ObservableState.reader;
        ObservableState.reader = redraw;
        drawNode(canvas, root);
        ObservableState.reader = previous;
    }

    void drawNode(Canvas canvas, UiNode n) {
        // restoreToCount at the end undoes this node's translations, clips and layers, so each
        // sibling starts from the parent's canvas.
        int count = canvas.save();
        canvas.translate(n.x, n.y);
        CanvasScope scope = new CanvasScope(canvas, n.width, n.height, getResources().getDisplayMetrics().density);
        // In chain order: a layer covers what is drawn after it.
        for (UiModifier m : n.mods) {
            if (m instanceof LayerScope layer) {
                // Reset before each call, so a block that sets nothing draws opaque and unshifted.
                // An alpha of 0.5 becomes a layer alpha of 128.
                layer.alpha = 1;
                layer.translationY = 0;
                layer.block.invoke(layer);
                // A layer clips what it covers to the node's bounds.
                canvas.clipRect(0, 0, n.width, n.height);
                canvas.saveLayerAlpha(0, 0, n.width, n.height, Math.round(layer.alpha * 255));
                canvas.translate(0, layer.translationY);
            }
            if (m instanceof DrawModifier draw) {
                draw.draw(scope);
            }
        }
        if (n.policy instanceof TextPolicy text) {
            text.draw(canvas);
        }
        // The content offset moves only the children, after the node's own drawing.
        canvas.translate(n.ox, n.oy);
        for (UiNode c : n.children) {
            drawNode(canvas, c);
        }
        canvas.restoreToCount(count);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Result 0 means focused is not in the tree, for example null before any request. Focus
        // then falls back to first and the event is tried once more.
        int result = key(root, event);
        if (result == 0) {
            focused = first;
            result = key(root, event);
        }
        return result == 2;
    }

    // 0: focus is not under n; 1: it is, not consumed yet; 2: consumed.
    int key(UiNode n, KeyEvent event) {
        // A child returning 1 lets this node try its own KeyModifiers. A focused box thus tries
        // its modifiers first, then its column, then the root, and a 2 stops the search.
        int result = n == focused ? 1 : 0;
        for (int i = 0; result == 0 && i < n.children.size(); i++) {
            result = key(n.children.get(i), event);
        }
        for (int i = 0; result == 1 && i < n.mods.size(); i++) {
            if (n.mods.get(i) instanceof KeyModifier k && Boolean.TRUE.equals(k.callback().invoke(event))) {
                result = 2;
            }
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        keep(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        keep(event);
        return super.dispatchGenericMotionEvent(event);
    }

    // Every event is kept: an UP or HOVER_EXIT stops the resending.
    void keep(MotionEvent event) {
        // A copy is kept because the dispatched event is recycled after dispatch.
        lastMotionEvent = MotionEvent.obtain(event);
        lastEventTime = event.getEventTime();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
            post(repeater);
        }
    }

    // Pointer actions (HOVER_MOVE and up) go as generic motion; through super, nothing is kept or posted.
    public void sendSimulatedEvent(MotionEvent event, int action, long time, boolean forceHover) {
        // The copy keeps the down time, position, meta state and source, and takes the given time
        // and action.
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), time, action, event.getX(), event.getY(), event.getMetaState());
        copy.setSource(event.getSource());
        if (forceHover || action >= MotionEvent.ACTION_HOVER_MOVE) {
            super.dispatchGenericMotionEvent(copy);
        }
        else {
            super.dispatchTouchEvent(copy);
        }
    }
}
