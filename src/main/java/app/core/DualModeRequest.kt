package app.core

import android.hardware.camera2.CaptureRequest

/**
 * Sends a request through the sessions of [camera]. Mode 0 awaits the result of `requestAsync`,
 * any other mode subscribes to the result of `requestStream`.
 */
internal suspend fun dualModeRequest(
  requestMode: Int,
  camera: CameraHost,
  requestParameters: Map<CaptureRequest.Key<*>, Any>?,
  request: transitionToMode,
  priority: Priority2
): Any? =
  camera.sessions().let {
    // Any nonzero mode, negative included, takes the stream path; the return leaves the function,
    // not just the let.
    return if (requestMode == 0) it.requestAsync(requestParameters, request, priority).await() else it.requestStream(requestParameters, request, priority).subscribe()
  }
