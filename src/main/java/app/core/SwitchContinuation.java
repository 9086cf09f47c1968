/*
 * Continuation for Producer.process. On resume it stores the result, sets the high bit of label
 * and runs process again.
 */
package app.core;

public final class SwitchContinuation extends AbstractCoroutine {
    public Object result;
    public int label;
    public final Producer producer;

    public SwitchContinuation(Producer producer, AbstractCoroutine continuation) {
        super(continuation);
        this.producer = producer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = Producer.process(this.producer, this);
        // The suspension marker is passed back untouched; any other outcome is wrapped in a
        // ResultBox for the caller.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultBox(outcome);
    }
}
