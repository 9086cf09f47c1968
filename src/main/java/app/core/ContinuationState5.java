/*
 * Holds one suspended call's locals and its progress label for CoroutineOwner.awaitResult.
 * resumeWithResult stores the result, sets the sign bit of label and calls awaitResult again with
 * this object.
 */
package app.core;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationState5 extends AbstractCoroutine
{
    public Serializable key;
    public int label;
    public Object receiver;
    public Object result;
    public ResultHolder2 sharedFlow;
    public final CoroutineOwner owner;
    public boolean started;
    public CoroutineContext coroutineContext;
    public ScopeHolder scope;
    public ResultHolder2 flowState;
    
    public ContinuationState5(final CoroutineOwner owner, final AbstractCoroutine abstractCoroutine) {
        super(abstractCoroutine);
        this.owner = owner;
    }
    
    @Override
    public final Object resumeWithResult(final Object result) {
        this.result = result;
        // OR keeps the lower bits of label, so the saved step survives next to the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(false, null, this);
    }
}
