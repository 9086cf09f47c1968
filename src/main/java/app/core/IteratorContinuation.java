/*
 * Holds the state of a suspended SequenceBuilder call: an iterator, a state bundle, the last
 * result and a resume label. Resuming hands control back to the owner's resumeSequence.
 */
package app.core;

import java.util.Iterator;

public final class IteratorContinuation extends AbstractCoroutine {
    public Iterator iterator;
    public ResponseBundle state;
    public Object result;
    public int label;
    public final SequenceBuilder owner;

    public IteratorContinuation(SequenceBuilder sequenceBuilder, AbstractCoroutine abstractCoroutine) {
        super(abstractCoroutine);
        this.owner = sequenceBuilder;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, so resumeSequence can tell
        // re-entry apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeSequence(null, this);
    }
}
