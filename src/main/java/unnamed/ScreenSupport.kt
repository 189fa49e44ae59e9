/*
 * Composable helpers for the clock screens. rememberNow keeps a time cell in step with the wall
 * clock, and clockText draws text in the terminal style. The last two wrap an AnimatedFloat and a
 * focus-request modifier.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

object ScreenSupport {
    @JvmStatic
    fun rememberNow(c: ComposeContext): ZonedDateTime {
        val cell = UiKit.remember(c) { ComposeUtils.stateOf(ZonedDateTime.now()) } as StateCell
        Effects.launch(object : SuspendBlock {
            override suspend fun invoke(scope: CoroutineScope) {
                while (true) {
                    // Polling once a second shows a new minute within about a second of it
                    // starting.
                    delay(1000)
                    val now = ZonedDateTime.now()
                    // The screens show minutes, so only a new minute is written.
                    if (now.minute != (cell.value as ZonedDateTime).minute) cell.value = now
                }
            }
        }, c, cell)
        // getValue records the current reader, so the caller runs again when a new minute is
        // written.
        return cell.value as ZonedDateTime
    }

    /**
     * Colour and size go in as 0, so TextViews takes both from the PHOSPHOR style at the given
     * size.
     */
    @JvmStatic
    fun clockText(text: String, size: Long, c: ComposeContext, changed: Int) =
        TextViews.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(size, TerminalStyle.PHOSPHOR), c, changed and 14, 0, 131070)

    @JvmStatic
    fun animatable(initial: Float) = AnimatedFloat(initial)

    @JvmStatic
    fun focusRequester(modifier: UiModifier, focus: FocusHandle) = modifier.then(FocusRequestModifier(focus))
}
