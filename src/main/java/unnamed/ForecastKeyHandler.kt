/*
 * Handles remote keys on the hourly forecast. Up and down step one hour, left and right jump
 * between day starts, and each move updates the selection, the pending hour and an animated list
 * offset. Back calls onBack on release, keys in WeatherScreen.DEFAULT_SET call onClose on release,
 * and any other key returns false.
 */
package unnamed

import android.view.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ForecastKeyHandler(
    private val size: Int,
    private val hours: List<*>,
    private val state: ForecastState,
    private val tracker: PressTracker,
    private val tasks: CoroutineScope,
    private val listOffset: AnimatedFloat,
    private val onBack: Callback,
    private val onClose: Callback,
    private val scroll: ScrollController,
    private val pendingHour: IntState,
) : Callback {
    override fun invoke(arg: Any?): Any {
        val event = arg as KeyEvent
        // Arrows act on each down; OK and BACK on the release of a press that began here, so the
        // OK that opened this screen does not close it.
        val released = tracker.released(event)
        val down = event.action == KeyEvent.ACTION_DOWN
        val selected = state.selection.intValue
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> if (released) onBack.invoke(event)
            KeyEvent.KEYCODE_DPAD_UP -> if (down) move(selected - 1)
            KeyEvent.KEYCODE_DPAD_DOWN -> if (down) move(selected + 1)
            // Left goes to the start of the previous day: from hour 30 in a day starting at 24,
            // dayStart(23) gives the first hour of the earlier day; on the first day it lands on
            // 0.
            KeyEvent.KEYCODE_DPAD_LEFT -> if (down) move(dayStart(dayStart(selected) - 1))
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (down) {
                var next = selected
                // Walks to the first hour of the next day; on the last day, next reaches size and
                // no move happens.
                while (next < size && day(next) === day(selected)) next++
                if (next < size) move(next)
            }
            else -> {
                if (!WeatherScreen.DEFAULT_SET.contains(KeyCode(event.keyCode.toLong() shl 32))) return false
                if (released) onClose.invoke(event)
            }
        }
        return true
    }

    private fun day(hour: Int) = ForecastText.dayAt(hours, hour)

    private fun dayStart(hour: Int): Int {
        var first = maxOf(hour, 0)
        // Days compare by identity, so two hours share a day only when dayAt returns the same
        // object.
        while (first > 0 && day(first - 1) === day(first)) first--
        return first
    }

    private fun move(target: Int) {
        // Clamps into 0 to size-1; with size 0 the result is 0.
        val hour = target.coerceIn(0, maxOf(size - 1, 0))
        state.selection.intValue = hour
        pendingHour.intValue = hour
        val top = scroll.follow(ForecastText.rowOf(hour, hours)).toFloat()
        // Every move animates for the same time, so the latest move lands last.
        tasks.launch { listOffset.animateTo(top, 150) }
    }
}
