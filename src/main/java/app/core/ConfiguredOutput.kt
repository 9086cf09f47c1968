package app.core

import androidx.camera.camera2.pipe.CameraGraph as CameraDeviceHandle
import androidx.camera.camera2.pipe.StreamId
import androidx.camera.core.impl.DeferrableSurface as cl0

internal data class ConfiguredOutput(
    val streamId: Int,
    val deferrableSurface: cl0,
    val graph: CameraDeviceHandle
) {
    /**
     * streamId is shown as camera-pipe's StreamId instead of as a raw integer.
     */
    override fun toString(): String = "ConfiguredOutput(streamId=${StreamId(streamId)}, deferrableSurface=$deferrableSurface, graph=$graph)"
}
