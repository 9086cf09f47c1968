// Stand-in for the TensorFlow Lite runtime (Google Play services' TFLite, `play-services-tflite-java`,
// not served; the served `org.tensorflow.lite` runtime needs its Android native library). The real
// `InterpreterApi.create` of tensorflow-lite-api 2.16.1 finds this class by name, as it finds the
// Play-services runtime on a phone. It runs no network: it scores the input by the rule below.
//
// The rule. The model file (the placeholder `src/main/assets/placeholder_model.tflite`, written by
// `tools/placeholder-model.py`) is: the 4 bytes `CRM1`, a little-endian int32 N, then N prototype
// colours, each three little-endian float32 (red, green, blue, from 0 to 1); output i is the note
// whose model output code is i. The input is one picture, float32 [1, 224, 224, 3] with channels
// from 0 to 1. The stand-in takes the mean colour m of the input and gives output i the score
// exp(-|m - p_i|^2 / 0.02), divided by the sum over all i, so the scores sum to 1: a picture
// near one prototype colour gives that note a score near 1, a picture between two gives neither a
// confident score.
package com.google.android.gms.tflite

import org.tensorflow.lite.DataType
import org.tensorflow.lite.InterpreterApi
import org.tensorflow.lite.InterpreterFactoryApi
import org.tensorflow.lite.Tensor
import org.tensorflow.lite.nnapi.NnApiDelegate
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.exp

class InterpreterFactoryImpl : InterpreterFactoryApi {
    override fun create(modelFile: File, options: InterpreterApi.Options): InterpreterApi =
        create(ByteBuffer.wrap(modelFile.readBytes()), options)

    /**
     * The options are ignored, so threads and delegates set on them have no effect, unlike the
     * real runtime.
     */
    override fun create(byteBuffer: ByteBuffer, options: InterpreterApi.Options): InterpreterApi =
        StandInInterpreter(byteBuffer)

    /**
     * This is a fixed string, where the real runtime answers its own version.
     */
    override fun runtimeVersion(): String = "stand-in"

    override fun schemaVersion(): String = "3"

    /**
     * The real runtime builds an NNAPI delegate here.
     */
    override fun createNnApiDelegateImpl(options: NnApiDelegate.Options): NnApiDelegate.PrivateInterface =
        throw UnsupportedOperationException("NNAPI is not in the stand-in runtime")
}

/** The stand-in interpreter: see [InterpreterFactoryImpl] for its rule. */
class StandInInterpreter(model: ByteBuffer) : InterpreterApi {
    private val prototypes: Array<FloatArray>
    private val input = StandInTensor(0, "input", intArrayOf(1, SIZE, SIZE, 3))
    private val output: StandInTensor
    private var closed = false

    init {
        val bytes = model.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        bytes.rewind()
        val magic = ByteArray(4).also { bytes.get(it) }
        require(String(magic, Charsets.US_ASCII) == "CRM1") { "not a stand-in model file" }
        prototypes = Array(bytes.getInt()) { floatArrayOf(bytes.getFloat(), bytes.getFloat(), bytes.getFloat()) }
        output = StandInTensor(0, "scores", intArrayOf(1, prototypes.size))
    }

    override fun run(input: Any, output: Any) {
        check(!closed) { "Internal error: The Interpreter has already been closed." }
        // Only a ByteBuffer input is taken, and an array input fails on this cast, while the real
        // interpreter also accepts arrays.
        val pixels = (input as ByteBuffer).duplicate().order(ByteOrder.nativeOrder())
        pixels.rewind()
        val mean = FloatArray(3)
        val count = SIZE * SIZE
        for (i in 0 until count) {
            for (c in 0 until 3) mean[c] += pixels.getFloat()
        }
        for (c in 0 until 3) mean[c] /= count
        val raw = FloatArray(prototypes.size) { i ->
            val p = prototypes[i]
            val d = (mean[0] - p[0]) * (mean[0] - p[0]) + (mean[1] - p[1]) * (mean[1] - p[1]) + (mean[2] - p[2]) * (mean[2] - p[2])
            exp(-d / 0.02f)
        }
        val sum = raw.sum()
        val scores = FloatArray(raw.size) { raw[it] / sum }
        when (output) {
            is Array<*> -> scores.copyInto(output[0] as FloatArray)
            is ByteBuffer -> scores.forEach { output.putFloat(it) }
            else -> throw IllegalArgumentException("output of type ${output.javaClass.name}")
        }
    }

    override fun runForMultipleInputsOutputs(inputs: Array<Any>, outputs: MutableMap<Int, Any>) = run(inputs[0], outputs.getValue(0))
    /**
     * This does nothing, where the real interpreter allocates tensor buffers.
     */
    override fun allocateTensors() {}
    override fun resizeInput(idx: Int, dims: IntArray) = resizeInput(idx, dims, false)
    /**
     * Any other shape throws here, where the real interpreter resizes the input.
     */
    override fun resizeInput(idx: Int, dims: IntArray, strict: Boolean) =
        require(dims.contentEquals(input.shape())) { "the stand-in takes only [1, 224, 224, 3]" }
    override fun getInputTensorCount(): Int = 1
    /**
     * Any name gives 0, where the real interpreter throws for an unknown name; the tensor getters
     * likewise ignore the index.
     */
    override fun getInputIndex(opName: String): Int = 0
    override fun getInputTensor(inputIndex: Int): Tensor = input
    override fun getOutputTensorCount(): Int = 1
    override fun getOutputIndex(opName: String): Int = 0
    override fun getOutputTensor(outputIndex: Int): Tensor = output
    /**
     * This is always null, where the real interpreter gives the last run's duration once one has
     * run.
     */
    override fun getLastNativeInferenceDurationNanoseconds(): Long? = null
    override fun close() {
        closed = true
    }

    private companion object {
        const val SIZE = 224
    }
}

private class StandInTensor(private val index: Int, private val name: String, private val shape: IntArray) : Tensor {
    override fun dataType(): DataType = DataType.FLOAT32
    override fun numDimensions(): Int = shape.size
    override fun numBytes(): Int = numElements() * 4
    override fun numElements(): Int = shape.fold(1) { a, b -> a * b }
    override fun shape(): IntArray = shape.clone()
    override fun shapeSignature(): IntArray = shape.clone()
    override fun index(): Int = index
    override fun name(): String = name
    override fun quantizationParams(): Tensor.QuantizationParams = Tensor.QuantizationParams(0f, 0)
    override fun asReadOnlyBuffer(): ByteBuffer = throw UnsupportedOperationException("the stand-in keeps no tensor buffers")
}
