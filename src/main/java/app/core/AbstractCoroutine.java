/*
 * Base for coroutines that keep their own context; disposing one waits until its parent's reusable
 * slot is no longer claimed and then detaches any continuation held there. The one-argument
 * constructor takes the parent's context, or null when there is no parent. getContext throws
 * NullPointerException on a null context, so dispose also fails for such an instance once parent
 * is set. After dispose, parent holds CompletedMarker.INSTANCE.
 */
package app.core;

import java.util.Objects;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public abstract class AbstractCoroutine extends BaseContinuation {
    /**
     * Neither constructor assigns this field; dispose does its detach work only when it holds
     * something other than null or this.
     */
    public transient Continuation2 parent;
    public final CoroutineContext context;

    public AbstractCoroutine(final Continuation2 parent) {
        this(parent != null ? parent.getContext() : null, parent);
    }

    public AbstractCoroutine(final CoroutineContext context, final Continuation2 parent) {
        super(parent);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        final CoroutineContext context = this.context;
        Objects.requireNonNull(context);
        return context;
    }

    @Override
    public void dispose() {
        final Continuation2 parent = this.parent;
        if (parent != null && parent != this) {
            final CoroutineContext.Element value = this.getContext().get(ContinuationInterceptor.Key);
            // Throws NullPointerException when the context has no interceptor, and the cast throws
            // ClassCastException when the interceptor is not a Dispatcher.
            Objects.requireNonNull((Dispatcher) value);
            final ReusableContinuation reusable = (ReusableContinuation) parent;
            Unsafe unsafe;
            long offset;
            // Wait until the reusable slot is no longer claimed.
            do {
                unsafe = UnsafeHolder.UNSAFE;
                offset = ReusableContinuation.STATE_OFFSET;
            } while (unsafe.getObjectVolatile(reusable, offset) == ContinuationMarkers.REUSABLE_CLAIMED);
            // Read again after the wait; any state other than a Continuation3, including null,
            // leaves nothing to detach.
            final Object state = unsafe.getObjectVolatile(reusable, offset);
            final Continuation3 continuation;
            if (state instanceof Continuation3) {
                continuation = (Continuation3) state;
            } else {
                continuation = null;
            }
            if (continuation != null) {
                continuation.detach();
            }
        }
        this.parent = CompletedMarker.INSTANCE;
    }
}
