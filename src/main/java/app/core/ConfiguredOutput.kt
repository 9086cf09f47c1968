package app.core

import app.core.cl0

internal data class ConfiguredOutput(
    val streamId: Int,
    val deferrableSurface: cl0,
    val graph: CameraDeviceHandle
) {
    /**
     * streamId is shown through StreamSizeInfo.describe instead of as a raw integer.
     */
    override fun toString(): String = "ConfiguredOutput(streamId=${StreamSizeInfo.describe(streamId)}, deferrableSurface=$deferrableSurface, graph=$graph)"
}
