package app.core

internal data class CameraErrorState(public val lastCameraError: CameraErrorCode?) : CameraError {
    /**
     * Replaces the data-class text with the form Error(lastCameraError=...).
     */
    public override fun toString(): String = "Error(lastCameraError=$lastCameraError)"
}
