/*
 * Takes the first value a flow emits by throwing from the collector, then catches only its own
 * abort. An empty flow yields null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowSink : FlowCollector<Any?> {
    var value: Any? = null

    override suspend fun emit(value: Any?) {
        this.value = value
        throw FlowAbortException(this)
    }
}

suspend fun awaitValue(flow: Flow<*>): Any? {
    val sink = FlowSink()
    try {
        flow.collect(sink)
    } catch (e: FlowAbortException) {
        if (e.flow !== sink) throw e
    }
    return sink.value
}
