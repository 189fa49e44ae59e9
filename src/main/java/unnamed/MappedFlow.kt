package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Tag 0: the saved app order (packages), 1: pinned packages, 2: hidden input ids. */
class MappedFlow(flow: Flow<Map<String, *>>, tag: Int) : Flow<Any> by flow.map({
    when (tag) {
        0 -> (it["app_order"] as String?)?.split(',')?.filter(String::isNotEmpty) ?: emptyList<String>()
        1 -> it["pinned"] ?: emptySet<String>()
        else -> it["hidden_inputs"] ?: emptySet<String>()
    }
})
