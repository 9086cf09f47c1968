/*
 * Holds one nullable value each for the AE, AF and AWB modes, the flash mode, three
 * metering-region lists and three lock flags. Being a data class, it gets equality, hashing and
 * copy from all ten properties.
 */
package app.core

/**
 * A DTO containing all 3A and flash settings.
 */
data class CameraState3A(
    val aeMode: androidx.camera.camera2.pipe.AeMode?,
    val afMode: AfMode?,
    val awbMode: AwbMode?,
    val flashMode: FlashMode?,
    val aeRegions: List<android.hardware.camera2.params.MeteringRectangle?>?,
    val afRegions: List<android.hardware.camera2.params.MeteringRectangle?>?,
    val awbRegions: List<android.hardware.camera2.params.MeteringRectangle?>?,
    val aeLock: Boolean?,
    val afLock: Boolean?,
    val awbLock: Boolean?
) {
    /**
     * The printed label is "State3A", not the class name, followed by all ten properties in
     * declaration order.
     */
    override fun toString(): String =
        "State3A(aeMode=$aeMode, afMode=$afMode, awbMode=$awbMode, flashMode=$flashMode, aeRegions=$aeRegions, " +
            "afRegions=$afRegions, awbRegions=$awbRegions, aeLock=$aeLock, afLock=$afLock, awbLock=$awbLock)"
}
