/*
 * Holds an observable float that either jumps to a value or steps toward it once per frame,
 * notifying readers on each change.
 */
package unnamed

class AnimatedFloat(initial: Float) : ObservableState() {
    private var current = initial

    fun getValue(): Float? {
        recordRead()
        return current
    }

    suspend fun snapTo(target: Float) {
        if (current != target) {
            current = target
            notifyChanged()
        }
    }

    suspend fun animateTo(target: Float, durationMillis: Int) {
        val from = current
        val start = nextFrame()
        do {
            // A frame-time gap of 75,000,000 with duration 150 gives t = 0.5, and t caps at 1.
            val t = minOf(1f, (nextFrame() - start) / 1e6f / durationMillis)
            snapTo(if (t < 1f) from + (target - from) * t else target)
        } while (t < 1f)
    }
}
