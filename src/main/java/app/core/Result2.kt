/*
 * Keeps the latest repeating-capture configuration under one lock and pushes it to a camera
 * session as a single repeating request. setRepeatingRequest stores the non-null parts and, unless
 * a start is already pending, calls startRepeating. startRepeating opens a session, snapshots the
 * state under the lock, sends either a StreamRequest or a stop, and then updates the 3A modes.
 * Callers that arrive before the snapshot get the same Buffer2 job, and their changes are included
 * in it. A failed or cancelled start completes that job, while a started request queues it with
 * its request id.
 */
package app.core

import android.hardware.camera2.CaptureRequest
import java.util.Objects
import java.util.concurrent.CancellationException

internal class Result2(
    private val cameraSource: ResultBundle,
    private val cameraProvider: MapProvider
) {
    /**
     * Guards every mutable field below. The two counters are also incremented atomically through
     * IntBox.refCountUpdater.
     */
    private val lock = Any()
    private val requestIdCounter = ImageUtils.newIntBox(0)
    private val stopRequestIdCounter = ImageUtils.newIntBox(0)
    private val pendingQueue = ArrayDequeHolder()

    private val repeatingParams = LinkedHashMap<Any?, Any?>()
    private val repeatingTargets = LinkedHashMap<Any?, Any?>()
    private val repeatingSurfaces = LinkedHashSet<Any>()
    private val pendingSurfaces = LinkedHashSet<Any>()
    private var cameraTarget: CameraTarget? = null
    private var repeatingJob: Buffer2? = null
    /**
     * True from the moment setRepeatingRequest claims a start until startRepeating takes its
     * snapshot or fails.
     */
    private var isRepeating = false
    private val captureCallback = FrameworkFailureCallback(this)
    /**
     * The last 3A modes that were sent. applyAutoModes compares against them to skip pushes that
     * change nothing.
     */
    private var lastAfMode: AfMode? = null
    private var lastAeMode: AeModeEntry? = null
    private var lastAwbMode: AwbMode? = null

    /**
     * Maps the AE, AF and AWB integers to enums; unknown or missing values become null. update3A
     * is called only if at least one mapped mode differs from the last sent one, and it receives
     * all three values, including unchanged ones and nulls. Only the non-null modes are
     * remembered.
     */
    private fun applyAutoModes(session: CaptureSession, params: Map<Any?, Any?>?) {
        val aeMode = params?.get(CaptureRequest.CONTROL_AE_MODE) as? Int
        val aeEnum = aeMode?.let { BaseAdapter2.aeModeFor(it) }
        val afMode = params?.get(CaptureRequest.CONTROL_AF_MODE) as? Int
        val afEnum = afMode?.let { mode -> AfMode.VALUES.firstOrNull { it.value == mode } }
        val awbMode = params?.get(CaptureRequest.CONTROL_AWB_MODE) as? Int
        val awbEnum = awbMode?.let { mode -> AwbMode.values.firstOrNull { it.value == mode } }

        val aeChanged = aeEnum != null && aeEnum != lastAeMode
        val afChanged = afEnum != null && afEnum != lastAfMode
        val awbChanged = awbEnum != null && awbEnum != lastAwbMode
        if (aeChanged || afChanged || awbChanged) {
            if (Log2.isLoggable("CXCP")) {
                Objects.toString(aeEnum)
                Objects.toString(afEnum)
                Objects.toString(awbEnum)
            }
            DefaultsHelper.update3A(session, aeEnum, afEnum, awbEnum)
            if (aeEnum != null) {
                lastAeMode = aeEnum
            }
            if (afEnum != null) {
                lastAfMode = afEnum
            }
            if (awbEnum != null) {
                lastAwbMode = awbEnum
            }
        }
    }

    /**
     * Each non-null argument replaces its stored copy, and a null argument keeps the previous
     * value.
     */
    suspend fun setRepeatingRequest(
        params: LinkedHashMap<Any?, Any?>?,
        imageListener: Map<Any?, Any?>?,
        surfaces: Set<Any>?,
        cameraState: CameraTarget?,
        batch: Set<Any>?
    ): Buffer2 {
        val internalJob: Buffer2
        synchronized(lock) {
            if (Log2.isLoggable("CXCP")) {
                Objects.toString(params)
                Objects.toString(imageListener)
                Objects.toString(surfaces)
                Objects.toString(cameraState)
            }
            if (params != null) {
                repeatingParams.clear()
                repeatingParams.putAll(params)
            }
            if (imageListener != null) {
                repeatingTargets.clear()
                repeatingTargets.putAll(imageListener)
            }
            if (surfaces != null) {
                repeatingSurfaces.clear()
                repeatingSurfaces.addAll(surfaces)
            }
            if (cameraState != null) {
                cameraTarget = cameraState
            }
            if (batch != null) {
                pendingSurfaces.clear()
                pendingSurfaces.addAll(batch)
            }

            // The same job is reused until startRepeating takes it, so concurrent callers share
            // one completion.
            val job = repeatingJob ?: Buffer2().also { repeatingJob = it }
            if (isRepeating) {
                return job
            }
            isRepeating = true
            internalJob = job
        }
        // Runs outside the lock because it suspends.
        startRepeating()
        return internalJob
    }
    private suspend fun startRepeating() {
        var completeJob: Buffer2? = null
        var stateTaken = false
        try {
            // use closes the session once the request has been sent or the work fails.
            cameraSource.primary.openSession().use { session ->
                val request: StreamRequest?
                val finishedJob: Buffer2?
                synchronized(lock) {
                    // Having no surfaces turns this start into a stop.
                    request = if (repeatingSurfaces.isEmpty()) {
                        null
                    } else {
                        // Values from repeatingParams are added last, so they override the
                        // provider's defaults for the same key.
                        val combinedParams = LinkedHashMap<Any?, Any?>(cameraProvider.toMap(cameraTarget))
                        combinedParams.putAll(MapFactory.snapshotOf(repeatingParams))
                        val combinedTargets = MapFactory.mutableOf(repeatingTargets)
                        // Each started request gets the next id, so the first one is tagged with
                        // 1, and that id is stored in the listeners map.
                        val id = IntBox.refCountUpdater.incrementAndGet(requestIdCounter)
                        combinedTargets[CameraTags.useCaseCameraStateKey] = id

                        val fwBatch = pendingSurfaces.toMutableList()
                        // The frameBufferId list always ends with this instance's captureCallback.
                        fwBatch.add(captureCallback)

                        StreamRequest(
                            surfaces = repeatingSurfaces.toList(),
                            parameters = combinedParams,
                            listeners = combinedTargets,
                            frameBufferId = fwBatch,
                            cameraState = cameraTarget
                        )
                    }

                    // Taking the job and clearing isRepeating here lets any later
                    // setRepeatingRequest start a fresh request.
                    finishedJob = repeatingJob
                    stateTaken = true
                    isRepeating = false
                    repeatingJob = null
                }

                // A stop completes the job right away, and calling it on a closed session throws.
                if (request == null) {
                    completeJob = finishedJob
                    if (!session.handle.isClosed()) {
                        session.controller.setRepeating(null)
                    } else {
                        Checks.throwIllegalStateConcat(session, " after close.", "Cannot call stopRepeating on ")
                    }
                    return@use
                }

                // A job from a started request is not completed here. It is queued together with
                // the current request id.
                if (finishedJob != null) {
                    val stopRequestId: Int
                    synchronized(lock) {
                        val jobId = requestIdCounter.refCount
                        pendingQueue.addLast(PendingRequest(jobId, finishedJob))
                        stopRequestId = IntBox.refCountUpdater.incrementAndGet(stopRequestIdCounter)
                    }
                    RequestIds.describe(stopRequestId)
                }

                if (Log2.isLoggable("CXCP")) {
                    Objects.toString(request)
                }
                if (!session.handle.isClosed()) {
                    session.controller.setRepeating(request)
                } else {
                    Checks.throwIllegalStateConcat(session, " after close.", "Cannot call startRepeating on ")
                }
                // Uses the merged parameters, so 3A modes coming only from the provider defaults
                // are also applied.
                applyAutoModes(session, request.parameters)
            }
        } catch (e: CancellationException) {
            Log2.isLoggable("CXCP")
            // If cancellation happened before the snapshot, the pending job is released and
            // completed below. The exception is not rethrown.
            synchronized(lock) {
                if (isRepeating) {
                    isRepeating = false
                    val activeJob = repeatingJob
                    repeatingJob = null
                    completeJob = activeJob
                }
            }
        } catch (e: Exception) {
            // Once the snapshot has been taken, the job already belongs to a request, so only an
            // earlier failure completes it here before rethrowing.
            if (!stateTaken) {
                synchronized(lock) {
                    isRepeating = false
                    completeJob = repeatingJob
                    repeatingJob = null
                }
            }
            (completeJob)?.complete(Unit)
            throw e
        }
        (completeJob)?.complete(Unit)
    }
}
