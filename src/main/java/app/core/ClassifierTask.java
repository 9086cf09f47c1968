/*
 * Closes a BitmapClassifier's TensorFlow Lite interpreter and GPU delegate as a coroutine body,
 * then marks the classifier uninitialized. invoke builds a fresh copy through create and runs
 * invokeSuspend at once. invokeSuspend has no suspension point, so the whole disposal happens in
 * that one call. The initialized flag is cleared whether disposal succeeds or fails.
 */
package app.core;

import org.tensorflow.lite.gpu.GpuDelegate;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Disposes of a replaced BitmapClassifier on its own scope: the body of the hub BackgroundTask's
 * kind 8, which ImageLoader.replaceSession runs as ClassifierTask(classifier, null, 8).
 */
public final class ClassifierTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapClassifier arg;
    public final int caseIndex;

    public ClassifierTask(BitmapClassifier classifier, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.arg = classifier;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation works on a new instance carrying the same classifier and case index, so
        // one ClassifierTask can be started more than once.
        return ((ClassifierTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClassifierTask(arg, continuation, caseIndex);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BitmapClassifier classifier = this.arg;
        AtomicBoolean initialized = classifier.initialized;
        // A failed result passed in is rethrown before any resource is touched.
        ResultKt.throwOnFailure(result);

        // The interpreter is closed and cleared before the GPU delegate, because the
        // delegate has to outlive the interpreter using it.
        try {
            org.tensorflow.lite.InterpreterApi interpreter = classifier.interpreter;
            if (interpreter != null) {
                interpreter.close();
            }

            // Clearing the field drops the closed interpreter, so a null check on it afterwards
            // finds none.
            classifier.interpreter = null;
            GpuDelegate gpuDelegate = classifier.gpuDelegate;
            if (gpuDelegate != null) {
                gpuDelegate.close();
            }

            ChannelRegistry.EMPTY_SLOT.debug("Interpreter disposed.");
            initialized.set(false);
        } catch (Throwable e) {
            // A coroutine cancellation is rethrown here, skipping the warning and the flag reset;
            // any other failure is logged and the classifier is still marked uninitialized.
            Failures.wrap(e);
            ChannelRegistry.EMPTY_SLOT.warnWithThrowable(e, "Cannot dispose interpreter.");
            initialized.set(false);
        }
        return Unit.INSTANCE;
    }
}
