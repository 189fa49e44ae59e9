/*
 * Declares awaitFrame, a suspending call that takes the FrameTask for a frame.
 */
package unnamed

interface FrameClock {
    suspend fun awaitFrame(task: FrameTask)
}
