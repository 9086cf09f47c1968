/*
 * Probes a camera again and again, deciding after each attempt whether to retry or to return the
 * probe result. checkCamera returns at once on a probe failure or a missing status. Otherwise it
 * weighs the status code, the attempt count, the SDK level, the device-policy camera block and the
 * elapsed time. Each retry waits on a CameraSession for a cooldown that grows with elapsed time.
 * The session is closed in finally, with any error thrown along the way.
 */
package app.core

import android.os.Build
import android.os.SystemClock
import android.os.Trace

class CameraPolicyChecker(
    val frameStore: FrameStore,
    val stateReporter: EventRegistry,
    val sessionFactory: CameraController?,
    val timer: Timer,
    val policyManager: PolicyManager,
    val config: Config,
    val timeouts: Timeouts,
    val dispatcher: IoScope
) {
    /**
     * privacyRequester is called on every attempt and its result is cast to Boolean; a non-Boolean
     * result throws ClassCastException.
     */
    suspend fun checkCamera(cameraId: String, recorder: Token?, privacyRequester: (kotlin.Unit) -> Any?): CameraCheckResult {
        val start = SystemClock.elapsedRealtimeNanos()
        val attempt = MutableInt(0)
        val session = CameraSession(sessionFactory, cameraId)
        var failure: Throwable? = null
        try {
            while (true) {
                attempt.value++
                val result = frameStore.probeCamera(cameraId, attempt.value, start, recorder, config)
                val elapsedNs = SystemClock.elapsedRealtimeNanos() - start
                val status = result.status
                if (result.failure != null) {
                    return result
                }
                if (status == null) {
                    return result
                }
                val code = status.code
                val privacyAllowed = privacyRequester(kotlin.Unit) as Boolean

                var disabledByDpm = false

                // Labels the device-policy query in system traces; finally ends the section even
                // if the query throws.
                Trace.beginSection("DevicePolicyManager#getCameraDisabled")
                try {
                    disabledByDpm = policyManager.devicePolicy.getCameraDisabled(null)
                } finally {
                    Trace.endSection()
                }

                val cfg = timeouts.default
                val privacyOn = StatusCodes.isKnown(code, privacyAllowed)
                // The time limit is 10 s (10,000,000,000 ns) unless the configured default
                // compares at or below it, in which case the default is used; when privacyOn is
                // set, the cap becomes 30 min (1,800,000,000,000 ns) instead.
                var minAgeNs = if (cfg == null) 10000000000L else {
                    val v = cfg.value
                    if (DurationNs.compare(10000000000L, v) == -1) 10000000000L else v
                }
                if (privacyOn) {
                    minAgeNs = if (cfg == null) 1800000000000L else {
                        val v = cfg.value
                        if (DurationNs.compare(1800000000000L, v) == -1) 1800000000000L else v
                    }
                }

                // true means retry. Once elapsed time exceeds the limit the answer is always
                // false. Otherwise it depends on the code: codes 2 and 4 to 7 always retry, codes
                // 0, 8 and 11 retry only after the first attempt, code 1 always retries on API
                // 29+, and code 3 stops after the first attempt when device policy disables the
                // camera.
                val shouldReportEarly = when {
                    DurationNs.compare(elapsedNs, minAgeNs) > 0 -> false
                    code == 0 -> attempt.value <= 1
                    code == 1 -> Build.VERSION.SDK_INT >= 29 || attempt.value <= 1
                    code == 2 -> true
                    code == 3 -> !(disabledByDpm && attempt.value > 1)
                    code in 4..7 -> true
                    code == 8 -> !(attempt.value > 1)
                    code == 11 -> !(attempt.value > 1)
                    else -> false
                }

                // Only a first attempt that will retry goes unreported; every stop and every later
                // attempt dispatches an event.
                if (!shouldReportEarly || attempt.value > 1) {
                    stateReporter.dispatchEvent(cameraId, code, shouldReportEarly)
                }

                // Stopping clears the tracker for this camera, reports the code and returns the
                // last probe result.
                if (!shouldReportEarly) {
                    CameraTracker.reset(cameraId)
                    val ms = (SystemClock.elapsedRealtimeNanos() - start) / 1_000_000.0
                    String.format(null, "%." + 3 + "f ms", ms)
                    CameraErrorCode.report(code)
                    return result
                }

                // Wait longer between retries the longer the check has been running.
                val cooldownMs = if (StatusCodes.isKnown(code, privacyAllowed)) {
                    // A known code waits 500 ms before thresholds[0], 2000 ms until thresholds[1]
                    // and 4000 ms after; an unknown code always waits 500 ms.
                    val thresholds = CoreHelpers.retryThresholds
                    if (DurationNs.compare(elapsedNs, thresholds[0].value) >= 0) {
                        if (DurationNs.compare(elapsedNs, thresholds[1].value) < 0) 2000L else 4000L
                    } else {
                        500L
                    }
                } else {
                    500L
                }
                // A false wait resets the tracker, but the loop still goes on to the next attempt.
                if (!session.waitForState(cooldownMs)) {
                    CameraTracker.reset(cameraId)
                }
            }
        } catch (e: Throwable) {
            // Kept so that finally passes the thrown error to close; on a normal return it stays
            // null.
            failure = e
            throw e
        } finally {
            StatusCodes.close(session, failure)
        }
    }
}
