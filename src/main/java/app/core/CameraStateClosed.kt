/*
 * Immutable record of a closed camera: which camera, why it closed, and optional retry, error and
 * open, active and closing durations.
 */
package app.core

import androidx.camera.camera2.pipe.CameraError as CameraErrorCode

internal data class CameraStateClosed(
    val cameraId: CameraId,
    val cameraClosedReason: CloseReason,
    val cameraRetryCount: Int?,
    val cameraRetryDurationNs: DurationNs?,
    val cameraException: Throwable?,
    val cameraOpenDurationNs: DurationNs?,
    val cameraActiveDurationNs: DurationNs?,
    val cameraClosingDurationNs: DurationNs?,
    val cameraErrorCode: CameraErrorCode?,
) : CameraStateBase()
