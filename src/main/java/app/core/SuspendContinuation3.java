/*
 * Resume state for owner.run, holding a label, the last resumed value and slots for saved state.
 */
package app.core;

public final class SuspendContinuation3 extends AbstractCoroutine {
    public int label;
    public final SuspendOwner owner;
    public Object result;
    public Object savedState;
    public Object savedItem;
    public Object value;

    public SuspendContinuation3(SuspendOwner suspendOwner, AbstractCoroutine abstractCoroutine) {
        super(abstractCoroutine);
        this.owner = suspendOwner;
    }

    @Override // app.core.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of label is set while its lower bits are kept, then run is entered again
        // with this object so it can read value and label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
