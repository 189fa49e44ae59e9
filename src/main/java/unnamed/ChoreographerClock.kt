package unnamed

/** Runs each frame's task at the next Choreographer frame. */
object ChoreographerClock : FrameClock {
    override suspend fun awaitFrame(task: FrameTask) = task.onFrame(nextFrame())
}
