/*
 * Gives one capture result's 3A states, timestamp and tags through a single interface, so its
 * readers share one shape whatever class supplies the result.
 */
package app.core

/** The copy of CameraX's capture result (CameraCaptureResult, an older shape) that CachingClock, CaptureResultState and FlashStateAdapter share. */
interface CaptureResult2 {
    fun getAwbState(): AwbState
    fun getFocusState(): FocusState
    fun getTimestamp(): Long
    fun getTags(): CaptureTagHolder
    fun getAfState(): AutoFocusState
    fun getAeState(): AeState
}

/** CameraX's auto-white-balance states (CameraCaptureMetaData.AwbState). */
enum class AwbState { UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED }

/** CameraX's auto-exposure states (CameraCaptureMetaData.AeState). */
enum class AeState { UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED }
