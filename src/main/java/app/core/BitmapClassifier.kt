/*
 * Turns a 224 × 224 bitmap into class scores. Each pixel's red, green and blue bytes become floats
 * in 0..1 in a direct buffer, the TFLite interpreter runs once, and the output row becomes
 * recognitions sorted by confidence. The interpreter is created on the first classify call and
 * reused after that. The pixel array and input buffer are shared between calls, so classify must
 * not run on two threads at once; the single-thread executor behind dispatcher and scope gives one
 * such thread.
 */
package app.core

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import org.tensorflow.lite.InterpreterApi
import org.tensorflow.lite.gpu.GpuDelegate
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One loaded model of one currency: a TFLite interpreter (with the GPU delegate where the device
 * has one) that scores a 224 × 224 frame. Built by ImageLoader.replaceSession from the model bytes,
 * the currency's definition and the loader's event sink, whose value is the loader; it runs on
 * its own single thread, and BackgroundTask kind 8 disposes of it there.
 */
class BitmapClassifier(
    @JvmField val model: ByteBuffer,
    @JvmField val filter: Container,
    @JvmField val state: Lazy<*>,
) {
    /**
     * initialized turns true once an interpreter exists; handleFailure clears busy so that a later
     * frame may start.
     */
    @JvmField val initialized = AtomicBoolean(false)
    @JvmField val busy = AtomicBoolean(false)
    @JvmField @Volatile var cancelled = false
    @JvmField var interpreter: InterpreterApi? = null
    @JvmField var gpuDelegate: GpuDelegate? = null
    @JvmField var job: Job? = null
    @JvmField var pendingFrames = 0
    /**
     * With one thread, work sent to dispatcher or scope runs in the order it was submitted.
     */
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField val dispatcher: CoroutineDispatcher = executor.asCoroutineDispatcher()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other children.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    private val pixels = IntArray(SIZE * SIZE)
    /**
     * 224 × 224 pixels × 3 channels × 4 bytes per float gives 602112 bytes; a direct buffer in
     * native byte order is what the interpreter reads.
     */
    private val input: ByteBuffer = ByteBuffer.allocateDirect(SIZE * SIZE * 3 * 4).order(ByteOrder.nativeOrder())

    /** Scores one 224 × 224 frame: every output of the model, highest confidence first. */
    fun classify(bitmap: Bitmap): List<RawRecognition> {
        val interpreter = interpreter()
        // Only the top-left 224 × 224 pixels are read; a smaller bitmap makes getPixels throw
        // IllegalArgumentException.
        bitmap.getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE)
        // Rewinding before filling overwrites the previous frame, and rewinding after lets the
        // interpreter read from the start.
        input.rewind()
        for (pixel in pixels) {
            // In ARGB packing bits 16–23 are red, 8–15 green and 0–7 blue, and alpha is dropped;
            // 0xFF8040C0 gives about 0.502, 0.251 and 0.753.
            input.putFloat((pixel shr 16 and 0xFF) / 255.0f)
            input.putFloat((pixel shr 8 and 0xFF) / 255.0f)
            input.putFloat((pixel and 0xFF) / 255.0f)
        }
        input.rewind()
        // The output tensor's second dimension is the number of classes, so one batch row of that
        // length receives the scores.
        val scores = Array(1) { FloatArray(interpreter.getOutputTensor(0).shape()[1]) }
        interpreter.run(input, scores)
        // The id is the output index, so scores [0.1, 0.7, 0.2] give ids 1, 2, 0 in that order.
        return scores[0].mapIndexed { id, confidence -> RawRecognition(id, confidence) }
            .sortedByDescending { it.confidence }
    }

    /** A failed classification is logged and the next frame may start one. */
    fun handleFailure(e: Throwable) {
        AppLog.warn(e, "Classification failed.")
        busy.set(false)
    }

    private fun interpreter(): InterpreterApi {
        interpreter?.let { return it }
        // The system's TFLite runtime is preferred, with the app's bundled one as the fallback.
        val options = InterpreterApi.Options().setRuntime(InterpreterApi.Options.TfLiteRuntime.PREFER_SYSTEM_OVER_APPLICATION)
        // A device without the GPU delegate's native library runs the model on the CPU.
        gpuDelegate = try {
            GpuDelegate().also { options.addDelegate(it) }
        } catch (e: LinkageError) {
            AppLog.warn(e, "GPU delegate unavailable, using the CPU.")
            null
        }
        // If create throws, interpreter stays null and initialized stays false, so the next
        // classify tries again.
        val created = InterpreterApi.create(model, options)
        interpreter = created
        initialized.set(true)
        return created
    }

    private companion object {
        const val SIZE = 224
    }
}
