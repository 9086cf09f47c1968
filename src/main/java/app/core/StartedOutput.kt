/*
 * Holds the camera identifiers of one started output and passes its result to outputListener
 * exactly once.
 */
package app.core

data class StartedOutput(
  val isOutOfOrder: kotlin.Boolean,
  val cameraFrameNumber: kotlin.Long,
  val cameraTimestamp: kotlin.Long,
  val cameraOutputSequence: kotlin.Long,
  val cameraOutputNumber: kotlin.Long,
  val outputListener: ResultCallback4,
) {
  /**
   * This is declared in the class body, so it is not part of the data class's equals, hashCode or
   * copy, and a copy starts out not completed.
   */
  private val outputCompleted: java.util.concurrent.atomic.AtomicBoolean = java.util.concurrent.atomic.AtomicBoolean(false)

  fun complete(outputNumber: kotlin.Long, output: Any?) {
    // The compare-and-set lets only the first call, even across threads, reach the listener. Any
    // later call fails through error.
    if (outputCompleted.compareAndSet(false, true)) {
      outputListener.onResult(output)
    } else {
      error("Output ${cameraOutputSequence} at ${FrameId.formatFrameName(cameraFrameNumber)} for ${outputNumber} was completed multiple times!")
    }
  }

  override fun toString(): String =
    "StartedOutput(isOutOfOrder=$isOutOfOrder, cameraFrameNumber=${FrameId.formatFrameName(cameraFrameNumber)}" +
      ", cameraTimestamp=CameraTimestamp(value=$cameraTimestamp), cameraOutputSequence=$cameraOutputSequence" +
      ", cameraOutputNumber=$cameraOutputNumber, outputListener=$outputListener)"
}
