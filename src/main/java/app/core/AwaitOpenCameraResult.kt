/*
 * Pairs a possibly null CameraDeviceWrapper with a possibly null Camera state.
 */
package app.core

data class AwaitOpenCameraResult(
    val cameraDeviceWrapper: CameraDeviceWrapper?,
    val androidCameraState: Camera?,
)
