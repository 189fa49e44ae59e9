/*
 * Side effects for composition: a keyed coroutine launch tied to its group, a factory for task
 * scopes on the item's scope, and focus and key modifiers chained onto a modifier.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class Effects {
    // Restarts when key changes; ends with its group.
    public static void launch(final SuspendBlock block, final ComposeContext composer, final Object key) {
        // Uses two slots in fixed order on each pass: the key first, then the task scope.
        final boolean changed = composer.changed(key);
        final Object old = composer.rememberedValue();
        if (changed) {
            if (old instanceof TaskScope) {
                // A new key cancels the previous task before the next one starts.
                CoroutineScopeKt.cancel((TaskScope) old, null);
            }
            final TaskScope scope = rememberScope(composer);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
            composer.updateRememberedValue(scope);
        }
    }

    // The caller remembers it; removing the group cancels it.
    public static TaskScope rememberScope(final ComposeContext composer) {
        return new TaskScope(composer.item.scope);
    }

    public static UiModifier focusable(final UiModifier modifier, final boolean enabled, final int mask) {
        // When bit 0 of mask is set, focusable is forced to true whatever enabled says.
        return modifier.then(new FocusModifier((mask & 1) != 0 || enabled));
    }

    public static UiModifier onKey(final UiModifier modifier, final Callback callback) {
        return modifier.then(new KeyModifier(callback));
    }
}
