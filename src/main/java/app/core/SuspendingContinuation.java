/*
 * Continuation frame for a suspending call in EventHandler2: on resume it stores the result, sets
 * the top bit of label while keeping the lower bits, and passes itself back to handle.
 */
package app.core;

import java.util.Iterator;

public final class SuspendingContinuation extends AbstractCoroutine {
    public int label;
    public final EventHandler2 handler;
    public Object result;
    public Iterator iterator;
    public ResumeEvent event;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }

    public SuspendingContinuation(EventHandler2 transformer, AbstractCoroutine continuation) {
        super(continuation);
        this.handler = transformer;
    }
}
