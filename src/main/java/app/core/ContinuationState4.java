/*
 * Resumption frame for MiscHelper.collectAll: it keeps a saved value, an iterator and a step label
 * between suspensions, and on resume calls collectAll again with itself.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationState4 extends AbstractCoroutine {
    public Serializable savedValue;
    public Iterator iterator;
    public Object deferredDelivery;
    public int label;
    public final MiscHelper owner;

    public ContinuationState4(MiscHelper owner, AbstractCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.core.AbstractCoroutine
    public final Object resumeWith(Object obj) {
        this.deferredDelivery = obj;
        // Sets the sign bit of label, keeping its other bits, before handing this frame back to
        // collectAll.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectAll(null, null, this);
    }
}
