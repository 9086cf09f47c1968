package app.core

import android.graphics.Bitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BitmapClassifier.classifyBitmapCoroutine(
    bitmap: Bitmap,
    frameTimestampMs: Long,
    captureMode: CaptureMode
) {
    // Cancellation and fatal errors clear the busy flag before propagating. Other failures go to
    // handleFailure instead, and onClassify is skipped.
    val detected = try {
        classify(bitmap)
    } catch (ce: CancellationException) {
        AppLog.debug("Classification cancelled.")
        busy.set(false)
        throw ce
    } catch (e: Throwable) {
        try {
            rethrowIfFatal(e)
        } catch (fatal: Throwable) {
            busy.set(false)
            throw fatal
        }
        handleFailure(e)
        return
    }
    // Reset only after a successful classify. The failure paths return or throw before reaching
    // this line.
    pendingFrames = 0
    try {
        withContext(Dispatchers.Main) {
            onClassify(frameTimestampMs, detected, captureMode)
        }
    } catch (ce: CancellationException) {
        busy.set(false)
        throw ce
    }
}

/** Runs the smoothing and the capture of one classified frame (InspectionSaveContinuation). */
fun BitmapClassifier.onClassify(requestTime: Long, results: List<RawRecognition>, mode: CaptureMode) {
    InspectionSaveContinuation(requestTime, this, results, mode).invokeSuspend(Unit)
}

/** Lets errors the VM cannot recover from pass on (a guess by the name: the tree has no body). */
internal fun rethrowIfFatal(e: Throwable) {
    if (e is VirtualMachineError || e is ThreadDeath || e is InterruptedException || e is LinkageError) throw e
}
