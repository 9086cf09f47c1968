/*
 * Wraps the optional last camera2 pipe error as a Marker8.
 */
package app.core

import androidx.camera.camera2.pipe.CameraError as CameraErrorCode

data class CameraError(
    val lastCameraError: CameraErrorCode?,
) : Marker8 {
    override fun toString(): String = "Error(lastCameraError=$lastCameraError)"
}
