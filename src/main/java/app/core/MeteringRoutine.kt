/*
 * Two suspend extensions wrap camera operations. One turns a thrown failure into an IoFailure that
 * carries an awaited error code. The other resets metering by unlocking first and then reapplying
 * default regions.
 */
package app.core

import android.hardware.camera2.params.MeteringRectangle
import java.util.concurrent.CancellationException

/** Runs the operation; on failure, pairs the reported error code with the cause. */
suspend fun OperationRunner.collectPair(): Pair<OperationResult, Boolean> {
    val result: OperationResult = try {
        run(true)
    } catch (e: Throwable) {
        // The code is awaited only on the failure path, so a successful run never queries
        // errorCodes.
        val code = errorCodes().awaitCode().toInt()
        IoFailure(code, e)
    }
    // The flag is true on both the success and the failure paths.
    return result to true
}

/** Unlocks the current metering, waits for it, then applies the default metering regions. */
suspend fun MeteringControl.collectFrequency(): PendingResult {
    val graph = captureGraph
    CameraLog.debug("CXCP")
    val unlockResult = try {
        graph.sessionSource().acquire().use { session ->
            session.unlockAll()
        }
    } catch (e: CancellationException) {
        CameraLog.debug("CXCP")
        MeteringControl.CANCELLED_RESULT
    }
    // A cancelled unlock yields CANCELLED_RESULT, which is still awaited here before the region
    // update starts.
    unlockResult.await()
    return try {
        graph.sessionSource().acquire().use { session ->
            val regions: Array<MeteringRectangle> = MeteringDefaults.DEFAULT_REGIONS
            session.updateRegions(
                aeRegions = regions.toList(),
                afRegions = regions.asList(),
                awbRegions = regions.asList(),
            )
        }
    } catch (e: CancellationException) {
        CameraLog.debug("CXCP")
        MeteringControl.CANCELLED_RESULT
    }
}
