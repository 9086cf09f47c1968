package app.core

data class CameraError(
    val lastCameraError: CameraErrorCode?,
) : Marker8 {
    /**
     * The printed name is Error, not the class name CameraError.
     */
    override fun toString(): String = "Error(lastCameraError=$lastCameraError)"
}
