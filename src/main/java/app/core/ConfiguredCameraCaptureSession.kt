/*
 * Groups a camera session wrapper with its graph request processor and capture sequence processor,
 * so they travel together; generated data-class equality compares all three.
 */
package app.core

import androidx.camera.camera2.pipe.CaptureSequenceProcessor
import androidx.camera.camera2.pipe.graph.GraphRequestProcessor as CaptureProcessor

data class ConfiguredCameraCaptureSession(
    val session: CameraSessionWrapper,
    val processor: CaptureProcessor,
    val captureSequenceProcessor: CaptureSequenceProcessor<*, *>)
