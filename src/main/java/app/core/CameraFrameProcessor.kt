/*
 * Turns each camera frame into a 224x224 bitmap and hands it to the scanner's session for
 * classification. bindPreview skips the frame while the session is busy or cancelled, or when no
 * request is set. Otherwise it gets a full bitmap, either by copying a format-1 frame (treated as
 * packed four-byte pixels) into a cached bitmap or through ImageProxy.toBitmap. A cached Matrix
 * then draws that bitmap onto a cached 224x224 canvas, and the result is copied for any listener
 * and passed to a coroutine launched after atomically claiming the session's busy flag. The reader
 * must be set in onAttach before any frame arrives.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch

abstract class CameraFrameProcessor : CameraFragment() {
    /**
     * Set only in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cashReader: SecureCashReader

    final override fun bindPreview(sizedSurfaceInfo: ImageProxy) {
        val scanner = this.cashReader.scanner
        val rotation = sizedSurfaceInfo.imageInfo.rotationDegrees
        val request = scanner.request
        val session = scanner.session
        // Early skip: a frame that arrives while a classification is running is dropped, not
        // queued; the atomic claim happens later at the compareAndSet.
        if (session == null || !session.busy.get()) {
            val currentSession = scanner.session
            if (request != null && (currentSession == null || !currentSession.cancelled)) {
                scanner.startTime = System.currentTimeMillis()
                val frameCaptureContext = scanner.scope.value as FrameCaptureContext

                var bitmap: Bitmap?
                if (sizedSurfaceInfo.format == 1) {
                    val width = sizedSurfaceInfo.width
                    val height = sizedSurfaceInfo.height
                    var reusedBitmap: Bitmap? = frameCaptureContext.bitmap
                    // The cached bitmap is reallocated only when the frame size changes. The
                    // scratch buffer is dropped too, because its capacity, packedRowBytes *
                    // height, depends on the same size.
                    if (reusedBitmap == null || reusedBitmap.width != width || reusedBitmap.height != height) {
                        reusedBitmap?.recycle()
                        val created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        frameCaptureContext.bitmap = created
                        frameCaptureContext.byteBuffer = null
                        ChannelRegistry.EMPTY_SLOT.debug("Allocated reused RGBA source bitmap ${width}x$height")
                        reusedBitmap = created
                    }

                    val packedRowBytes = width * 4
                    // copyPixelsFromBuffer expects rows packed at width*4 bytes, so a bitmap whose
                    // rowBytes differ falls back to toBitmap.
                    if (reusedBitmap.rowBytes != packedRowBytes) {
                        frameCaptureContext.setMode(CopyMode.FALLBACK)
                        bitmap = null
                    } else {
                        val plane = sizedSurfaceInfo.planes[0]
                        val sourceBuffer = plane.buffer
                        val rowStride = plane.rowStride
                        sourceBuffer.rewind()

                        // The last row needs only its pixel bytes, not its padding. For example,
                        // width 640 (2560 bytes), rowStride 2688 and height 480 need 2560 +
                        // 479*2688 = 1,290,112 bytes; a shorter buffer falls back.
                        val requiredBytes = packedRowBytes + (height - 1) * rowStride
                        if (sourceBuffer.remaining() < requiredBytes) {
                            frameCaptureContext.setMode(CopyMode.FALLBACK)
                            bitmap = null
                        } else {
                            if (rowStride == packedRowBytes) {
                                reusedBitmap.copyPixelsFromBuffer(sourceBuffer)
                                frameCaptureContext.setMode(CopyMode.RGBA_PACKED)
                            } else {
                                var scratch = frameCaptureContext.byteBuffer
                                if (scratch == null) {
                                    scratch = ByteBuffer.allocateDirect(packedRowBytes * height)
                                    frameCaptureContext.byteBuffer = scratch
                                }

                                // Copy row by row to drop the padding at the end of each row.
                                scratch.clear()
                                // Each pass narrows position and limit to one row's pixel bytes,
                                // so put copies exactly packedRowBytes and advances scratch by
                                // that much.
                                for (row in 0 until height) {
                                    val offset = row * rowStride
                                    sourceBuffer.clear()
                                    sourceBuffer.position(offset)
                                    sourceBuffer.limit(offset + packedRowBytes)
                                    scratch.put(sourceBuffer)
                                }
                                // Restores the source buffer's full range after the per-row
                                // limits, and rewinds scratch so copyPixelsFromBuffer reads from
                                // its start.
                                sourceBuffer.clear()
                                scratch.rewind()
                                reusedBitmap.copyPixelsFromBuffer(scratch)
                                frameCaptureContext.setMode(CopyMode.RGBA_PADDED)
                            }
                            bitmap = reusedBitmap
                        }
                    }

                    // Every fallback case above reaches here with bitmap still null.
                    if (bitmap == null) {
                        bitmap = sizedSurfaceInfo.toBitmap()
                    }
                } else {
                    frameCaptureContext.setMode(CopyMode.YUV_TO_BITMAP)
                    bitmap = sizedSurfaceInfo.toBitmap()
                }
                // The matrix and the 224x224 target are rebuilt only when the frame size, rotation
                // or crop size change; otherwise both are reused across frames.
                if (frameCaptureContext.height != sizedSurfaceInfo.height ||
                    frameCaptureContext.width != sizedSurfaceInfo.width ||
                    frameCaptureContext.rotation != rotation ||
                    frameCaptureContext.cropWidth != 224 ||
                    frameCaptureContext.cropHeight != 224
                ) {
                    ChannelRegistry.EMPTY_SLOT.debug("Allocation for frame: width ${bitmap.width}, height ${bitmap.height}")
                    frameCaptureContext.finalBitmap = Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888)
                    frameCaptureContext.finalCanvas = Canvas(frameCaptureContext.finalBitmap!!)

                    val matrix = Matrix()
                    // With a rotation, the image is centred on the origin, rotated, scaled, then
                    // moved to the target's centre; without one it is only scaled from the
                    // top-left corner.
                    if (rotation != 0) {
                        matrix.postTranslate(-bitmap.width / 2.0f, -bitmap.height / 2.0f)
                        matrix.postRotate(rotation.toFloat())
                    }
                    // True for 90 and 270 degrees, where the rotated image's width and height
                    // swap.
                    val swap = (abs(rotation) + 90) % 180 == 0
                    val targetWidth = if (swap) bitmap.height else bitmap.width
                    val targetHeight = if (swap) bitmap.width else bitmap.height
                    if (targetWidth != 224 || targetHeight != 224) {
                        // max makes the image cover the whole square and crops the excess. A
                        // 640x480 frame at 90 degrees counts as 480x640, so the scale is
                        // max(0.467, 0.35) = 0.467 and the image becomes about 224x299, centred,
                        // with about 37 px cut at the top and bottom. At rotation 0 the same frame
                        // scales to about 299x224 from the left edge, and its right side is cut.
                        val scale = max(224.0f / targetWidth, 224.0f / targetHeight)
                        matrix.postScale(scale, scale)
                    }
                    if (rotation != 0) {
                        matrix.postTranslate(224 / 2.0f, 224 / 2.0f)
                    }
                    frameCaptureContext.transformation = matrix
                    frameCaptureContext.width = bitmap.width
                    frameCaptureContext.height = bitmap.height
                    frameCaptureContext.rotation = rotation
                    frameCaptureContext.cropWidth = 224
                    frameCaptureContext.cropHeight = 224
                }

                val canvas = frameCaptureContext.finalCanvas!!
                val transformation = frameCaptureContext.transformation
                canvas.drawBitmap(bitmap, transformation, null as Paint?)

                val processed = frameCaptureContext.finalBitmap!!
                // finalBitmap is redrawn on every frame, so the listener gets its own immutable
                // copy.
                if (scanner.listener != null) {
                    val config = processed.config
                    val previewBitmap = processed.copy(config ?: Bitmap.Config.ARGB_8888, false)
                    scanner.bitmap = previewBitmap
                }

                val classifier = scanner.session
                if (classifier != null) {
                    val captureMode = CaptureMode.CAMERA_STREAM
                    // compareAndSet claims the session atomically, so no second classify coroutine
                    // starts while busy stays true; now is the launch time passed along with the
                    // bitmap.
                    if (!classifier.cancelled && classifier.busy.compareAndSet(false, true)) {
                        val now = System.currentTimeMillis()
                        classifier.job = classifier.scope.launch(classifier.dispatcher) {
                            classifier.classifyBitmapCoroutine(processed, now, captureMode)
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.cashReader = Authenticator.instance.createReader(context)
    }
}
