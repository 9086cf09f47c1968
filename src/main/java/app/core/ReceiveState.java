/*
 * Resumption frame for CoroutineOwner2.resume, holding a receiver, holder, context and step label
 * across suspensions. resumeWith stores the result, sets the label's sign bit and calls resume
 * again with itself.
 */
package app.core;

public final class ReceiveState extends AbstractCoroutine {
    public CoroutineOwner2 receiver;
    public StateHolder holder;
    public CoroutineContext2 context;
    public int label;
    public Object result;
    public final CoroutineOwner2 owner;

    public ReceiveState(CoroutineOwner2 owner, AbstractCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.core.AbstractCoroutine
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
