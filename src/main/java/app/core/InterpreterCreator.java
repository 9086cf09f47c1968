/*
 * Adapts TensorFlow Lite's InterpreterApi.create into a two-argument Kotlin function value;
 * INSTANCE is the shared reference to it.
 */
package app.core;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function2;

/**
 * Callable wrapper that passes a ByteBuffer and an options object to InterpreterApi.create and
 * returns its result.
 */
public final class InterpreterCreator extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2, the owner class, the method name and the JVM signature describe the referenced
     * static method to Kotlin's function-reference support.
     */
    public static final InterpreterCreator INSTANCE = new InterpreterCreator(2, org.tensorflow.lite.InterpreterApi.class, "create", "create(Ljava/nio/ByteBuffer;Lorg/tensorflow/lite/InterpreterApi$Options;)Lorg/tensorflow/lite/InterpreterApi;", 0);

    public InterpreterCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments must be a ByteBuffer then an InterpreterApi.Options; anything else fails the
        // cast with ClassCastException.
        return org.tensorflow.lite.InterpreterApi.create((ByteBuffer) obj, (org.tensorflow.lite.InterpreterApi.Options) obj2);
    }
}
