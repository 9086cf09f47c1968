/*
 * Holds a config and a camera graph that must be assigned before any read.
 */
package app.core

import androidx.camera.camera2.adapter.CameraStateAdapter as CameraConfig
import androidx.camera.camera2.pipe.CameraGraph as CameraDeviceHandle

internal class CameraGraphHolder(private val config: CameraConfig) {
    internal lateinit var cameraGraph: CameraDeviceHandle
}
