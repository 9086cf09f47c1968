package app.core

internal class CameraGraphHolder(private val config: CameraConfig) {
    /**
     * Must be assigned before the first read, else UninitializedPropertyAccessException.
     */
    internal lateinit var cameraGraph: CameraDeviceHandle
}
