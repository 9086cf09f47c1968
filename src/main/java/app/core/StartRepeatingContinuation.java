/*
 * Keeps the state of a suspended startRepeating call (a held flow, the last result and a step
 * label) and re-enters that method on resume.
 */
package app.core;

/**
 * Continuation of {@link TopicImpl#startRepeating}.
 */
public final class StartRepeatingContinuation extends ContinuationBase {
    public MutableValue flow;

    public Object result;

    public int label;

    public final TopicImpl owner;

    public StartRepeatingContinuation(TopicImpl topicImpl, ContinuationBase continuation) {
        super(continuation);
        this.owner = topicImpl;
    }

    @Override
    public final Object resumeWithResult(Object result) {
        this.result = result;
        // Sets the sign bit of label before startRepeating is re-entered with this continuation;
        // for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startRepeating(this);
    }
}
