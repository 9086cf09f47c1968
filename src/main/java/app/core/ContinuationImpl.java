/*
 * Holds suspend state for a call on the owner: resuming stores the result, sets the sign bit of
 * label and calls the owner's dispatch again with itself.
 */
package app.core;

public final class ContinuationImpl extends AbstractCoroutine {
    public final CameraDeviceProvider owner;
    public int label;
    public Object result;
    public String name;
    public AsyncRequestSource flow;

    public ContinuationImpl(CameraDeviceProvider owner, AbstractCoroutine continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
