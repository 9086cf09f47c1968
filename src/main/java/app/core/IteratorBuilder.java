/*
 * Abstract base declaring two continuation-taking operations, one for a single value and one for a
 * whole iterator; both constructors do nothing.
 */
package app.core;

import java.util.Iterator;

public abstract class IteratorBuilder {
    public IteratorBuilder() {
    }

    public abstract Object collectIterator(Iterator it, kotlin.coroutines.Continuation viewTreeCoroutine);

    public abstract kotlin.coroutines.intrinsics.CoroutineSingletons yieldValue(Object obj, kotlin.coroutines.Continuation viewTreeCoroutine);

    public IteratorBuilder(int i) {
    }
}
