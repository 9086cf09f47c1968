/*
 * Bundles an app Context, a ThreadConfig and an AbstractMarker with three members that each
 * instance creates for itself: FlexHolder(17), Registry2 and StrictModeFlags. Equality compares
 * the constructor values and flags with equals, but compares the metadata and backend members by
 * reference. The imageSources and platformApiCompat slots appear only as fixed nulls in hashCode
 * and toString.
 */
package app.core

import android.content.Context

class CameraConfig4(
    val appContext: Context,
    val threadConfig: ThreadConfig,
    val cameraInteropConfig: AbstractMarker,
) {
    val cameraMetadataConfig: FlexHolder = FlexHolder(17)
    val cameraBackendConfig: Registry2 = Registry2()
    val flags: StrictModeFlags = StrictModeFlags()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CameraConfig4) {
            return false
        } else if (appContext != other.appContext || threadConfig != other.threadConfig) {
            return false
        } else if (cameraMetadataConfig !== other.cameraMetadataConfig) {
            return false
        } else if (cameraBackendConfig !== other.cameraBackendConfig) {
            return false
        } else if (cameraInteropConfig != other.cameraInteropConfig) {
            return false
        } else if (flags != other.flags) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // Fields are folded in toString order with multiplier 31. The two null slots only multiply
        // by 31, so they add nothing beyond keeping their positions.
        var result = this.appContext.hashCode()
        result = 31 * result + this.threadConfig.hashCode()
        result = 31 * result + this.cameraMetadataConfig.hashCode()
        result = 31 * result + this.cameraBackendConfig.hashCode()
        result = 31 * result + this.cameraInteropConfig.hashCode()
        // imageSources is always null
        result = 31 * result
        result = 31 * result + this.flags.hashCode()
        // platformApiCompat is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "Config(appContext=$appContext, threadConfig=$threadConfig, cameraMetadataConfig=$cameraMetadataConfig, cameraBackendConfig=$cameraBackendConfig, cameraInteropConfig=$cameraInteropConfig, imageSources=null, flags=$flags, platformApiCompat=null)"
    }
}
