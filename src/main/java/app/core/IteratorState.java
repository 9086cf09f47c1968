/*
 * Continuation frame for a suspending call that is resumed through BoundsChecker.resume, keeping
 * an iterator across suspension.
 */
package app.core;

import java.util.Iterator;

public final class IteratorState extends AbstractCoroutine {
    public Iterator L$0;
    public int label;
    public Object result;
    public int state;

    public IteratorState(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in state flags this frame as being resumed before the call is
        // re-entered with it.
        this.state |= Integer.MIN_VALUE;
        return BoundsChecker.resume(null, this);
    }
}
