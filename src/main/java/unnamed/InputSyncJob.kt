/*
 * Runs a frame loop for a SyncCoordinator. InputSyncJob parks until the coordinator reports work
 * and hands a frame to FrameClock with a FrameTask built over reusable scratch collections. Under
 * the coordinator lock it then takes the movable items and their states, and it disposes those
 * states outside the lock. In the companion, clearState empties the given lists and sets under the
 * lock, resetting, releasing or completing their tracked items, and takePendingInserts moves the
 * coordinator's pending inserts into a caller's list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Loop that waits until the coordinator has work, runs a frame through the
 * clock and then flushes the coordinator's pending state.
 */
class InputSyncJob(val runner: SyncCoordinator) : suspend (CoroutineScope, FrameClock) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clock: FrameClock) {
        // The scratch collections are allocated once and reused by every FrameTask across
        // iterations.
        val pendingList = ArrayList<Any?>()
        val insertList = ArrayList<Any?>()
        val applyList = ArrayList<Any?>()
        val trackedSet = ObjectSet()
        val completedSet = ObjectSet()
        val changedSet = ObjectSet()
        val changedView = SetView(changedSet)
        val deferredSet = ObjectSet()
        while (true) {
            // Taking and dropping the lock with an empty body waits for any thread that holds it
            // before hasWork is read.
            synchronized(runner.lock) {}
            if (!runner.hasWork()) {
                // Park until the coordinator resumes the stored continuation
                suspendCancellableCoroutine<Unit> { continuation ->
                    synchronized(runner.lock) {
                        // Checking again under the lock catches work that arrived after the
                        // unlocked check, and the continuation is then resumed at once outside the
                        // lock; otherwise it is stored for the coordinator to resume.
                        if (runner.hasWork()) {
                            continuation
                        } else {
                            runner.workContinuation = continuation
                            null
                        }
                    }?.resume(Unit)
                }
            }
            // Having work without frame work loops back and checks again.
            if (!runner.hasFrameWork()) {
                continue
            }
            clock.awaitFrame(
                FrameTask(
                    runner, changedSet, deferredSet, pendingList, insertList,
                    trackedSet, applyList, completedSet, changedView
                )
            )

            // When movableMap is empty, the shared ObjectLists.EMPTY is returned and nothing is
            // cleared; otherwise the movable map, both maps in mapPair and references are emptied.
            val takenStates = synchronized(runner.lock) {
                val movable = runner.movableMap
                if (movable.size != 0) {
                    val values = ObjectMaps.valuesList(movable)
                    runner.movableMap.clear()
                    val maps = runner.mapPair
                    (maps.first as ObjectMap).clear()
                    (maps.second as ObjectMap).clear()
                    runner.references.clear()
                    val pairs = ObjectList(values.size)
                    val content = values.content
                    val count = values.size
                    for (index in 0 until count) {
                        val item = content[index] as PendingItem
                        // An item with no stored state pairs with null, and states.clear then
                        // drops any states that no movable item claimed.
                        val state = runner.states.remove(item)
                        pairs.add(EntryPair(item, state))
                    }
                    runner.states.clear()
                    pairs
                } else {
                    ObjectLists.EMPTY
                }
            }
            val content = takenStates.content
            val count = takenStates.size
            for (index in 0 until count) {
                val pair = content[index] as EntryPair
                val state = pair.value as ItemState?
                // A state that no insert took is disposed, cancelling its content's tasks.
                if (state != null) ComposeContext.dispose(state.group)
            }
            // After each frame, the counter in signals.first is reset to zero and a TaggedAction
            // is emitted on signals.second.
            val signals = runner.signals
            (signals.first as FrameCounter).set(0)
            (signals.second as EventSink).emit(TaggedAction(23))
        }
    }

    companion object {

        /**
         * Order under the lock: the first two lists are cleared, then each element of items,
         * resetSet and lateResetSet is reset and released, each element of finishSet is completed,
         * and plainSet is cleared without its elements being visited.
         */
        @JvmStatic
        fun clearState(
            runner: SyncCoordinator,
            first: MutableList<*>,
            second: MutableList<*>,
            items: MutableList<*>,
            resetSet: ObjectSet,
            finishSet: ObjectSet,
            plainSet: ObjectSet,
            lateResetSet: ObjectSet
        ) {
            synchronized(runner.lock) {
                first.clear()
                second.clear()
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as TrackedItem
                    item.reset()
                    runner.release(item)
                }
                items.clear()

                // Each set keeps 8 slots per metadata word; a slot byte below 0x80 is occupied
                val elements = resetSet.elements
                val metadata = resetSet.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // The test holds when at least one of the word's eight slot bytes is
                        // occupied, because a byte whose top bit is set and whose lowest bit is
                        // clear counts as free, so words with no occupied slot are skipped.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Every group scans 8 slots except the one at lastIndex, where the
                            // inverted difference is -1 and the shift gives 1, so it scans 7; for
                            // metadata of size 3, group 0 scans 8 slots and group 1 scans 7.
                            val slots = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // The low byte of the shifted word is the current slot, and
                                // shifting by 8 moves to the next slot.
                                if ((word and 0xffL) < 128L) {
                                    // The element index is the group times 8 plus the slot, so
                                    // group 2, slot 3 reads element 19.
                                    val item = elements[(group shl 3) + slot] as TrackedItem
                                    item.reset()
                                    runner.release(item)
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                resetSet.clear()

                val finishElements = finishSet.elements
                val finishMetadata = finishSet.metadata
                val finishLastIndex = finishMetadata.size - 2
                if (finishLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = finishMetadata[group]
                        // This is the same scan as for resetSet, but each occupied element is only
                        // completed, not reset or released.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - finishLastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    (finishElements[(group shl 3) + slot] as TrackedItem).complete()
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == finishLastIndex) {
                            break
                        }
                        group++
                    }
                }
                finishSet.clear()
                plainSet.clear()

                val lateElements = lateResetSet.elements
                val lateMetadata = lateResetSet.metadata
                val lateLastIndex = lateMetadata.size - 2
                if (lateLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = lateMetadata[group]
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - lateLastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val item = lateElements[(group shl 3) + slot] as TrackedItem
                                    item.reset()
                                    runner.release(item)
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lateLastIndex) {
                            break
                        }
                        group++
                    }
                }
                lateResetSet.clear()
            }
        }

        /**
         * The caller's list is cleared before copying, and the coordinator's list is emptied under
         * the same lock, so each pending insert is handed out once.
         */
        @JvmStatic
        fun takePendingInserts(list: MutableList<in PendingItem>, runner: SyncCoordinator) {
            list.clear()
            synchronized(runner.lock) {
                val pending = runner.pendingInserts
                val size = pending.size
                for (index in 0 until size) {
                    list.add(pending[index] as PendingItem)
                }
                runner.pendingInserts.clear()
            }
        }
    }
}
