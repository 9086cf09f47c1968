/*
 * Holds readBuffer's suspended state between calls; on resume it stores the result and enters
 * readBuffer again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The continuation of ImageLoader.readBuffer: its resume point, result and saved request. */
public final class ReadBufferCoroutine extends ContinuationImpl {
    public int label;
    public Object result;
    public Container request;
    public final ImageLoader owner;

    public ReadBufferCoroutine(ImageLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so readBuffer continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readBuffer(null, this);
    }
}
