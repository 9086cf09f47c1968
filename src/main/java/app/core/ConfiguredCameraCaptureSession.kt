package app.core

/**
 * Data class: equals, hashCode and copy are generated from all three properties.
 */
data class ConfiguredCameraCaptureSession(
    val session: CameraSessionWrapper,
    val processor: CaptureProcessor,
    val captureSequenceProcessor: CaptureSequenceProcessor)
