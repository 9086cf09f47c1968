/*
 * Records why a camera closed; the timestamp defaults to elapsed-realtime nanoseconds at
 * construction.
 */
package app.core

import android.os.SystemClock
import androidx.camera.camera2.pipe.CameraError as CameraErrorCode

data class ClosingInfo(
    val reason: CloseReason,
    val closingTimestamp: TimestampNs = TimestampNs(SystemClock.elapsedRealtimeNanos()),
    val errorCode: CameraErrorCode? = null,
    val exception: Throwable? = null,
)
