/*
 * Builds a camera2 SessionConfiguration from an Options value and applies it to the capture
 * session loaded for the camera named in the options. Every stream config in every group becomes
 * an OutputConfiguration, and the set keeps equal ones only once, in insertion order. Entries of
 * options.parameters become session parameters through a template builder. The configure result
 * code is wrapped in SupportState, and every early exit returns SupportState(0).
 */
package app.core

import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.os.Build

internal class CameraSessionConfigurator(
    private val scope: IoScope,
    private val source: CameraDeviceProvider,
    private val repository: SessionRepository,
    private val logger: EventHandler2,
    private val callback: MultiTypeWrapper?,
    context: Context?,
) : CameraSessionSource {
    private val lock = Any()
    private val pendingTargets = LinkedHashSet<Any>()

    suspend fun configureSession(options: Options): SupportState {
        // Below SDK level 0x23 nothing is configured and the caller gets SupportState(0).
        if (Build.VERSION.SDK_INT < 0x23) {
            return SupportState(0)
        }

        val cameraId = options.name
        val captureSession = source.load(cameraId) as CaptureSession?
        var sessionType = options.mode
        // Session type 2 is rejected; any other value is passed through.
        val effectiveSessionType = when (sessionType) {
            0 -> 0
            1 -> 1
            // BoundsChecker.check runs only for its side effect, and the method returns before any
            // output is built.
            2 -> { BoundsChecker.check(sessionType); return SupportState(0) }
            else -> sessionType
        }

        val outputConfigs = LinkedHashSet<OutputConfiguration>()
        for (group in options.groups) {
            for (streamData in group.configs) {
                // A stream whose camera equals cameraId passes null as its camera, while a stream
                // on any other camera keeps that camera's id.
                val handle = Authenticator.createOutput(
                    null,
                    streamData.format,
                    Authenticator.M,
                    streamData.mirrorMode,
                    streamData.dynamicRangeProfile,
                    streamData.streamUseCase,
                    streamData.sensorPixelModes,
                    streamData.size,
                    false,
                    0,
                    if (streamData.camera == cameraId) null else streamData.camera,
                    1536,
                )
                // A null handle or a null unwrap result is dropped, so the session can end up with
                // fewer outputs than there are stream configs.
                val unwrapped = handle?.unwrap(ReflectionHelper.wrap(OutputConfiguration::class.java)) as OutputConfiguration?
                if (unwrapped != null) {
                    outputConfigs.add(unwrapped)
                }
            }
        }

        val configList = outputConfigs.toList()
        val sessionConfig = SessionConfigFactory2.create(effectiveSessionType, configList)

        // If there is no builder holder, the session parameters are left unset but configuration
        // still goes ahead.
        val builderHolder = source.createBuilder(cameraId) as CaptureBuilderHolder?
        val captureBuilder = builderHolder?.let { (it as CaptureBuilder).builderFor(options.templateType) }
        if (captureBuilder != null) {
            for ((key, value) in options.parameters.entries) {
                // Entries whose key is not a CaptureRequest.Key are ignored, and the unchecked
                // cast lets a value of any type be set.
                if (key is CaptureRequest.Key<*>) {
                    captureBuilder.set(key as CaptureRequest.Key<Any?>, value)
                }
            }
            val sessionParameters = captureBuilder.build()
            AndroidApiHelper.setSessionParameters(sessionConfig, sessionParameters)
        }

        // A missing capture session and a null configure result both map to code 0.
        val configured = captureSession?.configure(sessionConfig)?.code ?: return SupportState(0)
        return SupportState(configured)
    }
}
