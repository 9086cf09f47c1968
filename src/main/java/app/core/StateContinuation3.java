/*
 * Continuation frame for StateProcessor.process: resumeWith saves the value, sets the top bit of
 * label and re-enters process with this frame.
 */
package app.core;

public final class StateContinuation3 extends AbstractCoroutine {

    public int label;
    public Object result;
    public final StateProcessor owner;

    public StateContinuation3(StateProcessor processor, AbstractCoroutine completion) {
        super(completion);
        owner = processor;
    }

    @Override
    public final Object resumeWith(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
