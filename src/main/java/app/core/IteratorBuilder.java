package app.core;

import java.util.Iterator;

public abstract class IteratorBuilder {
    public IteratorBuilder() {
    }

    public abstract Object collectIterator(Iterator it, ViewTreeCoroutine viewTreeCoroutine);

    public abstract CoroutineState2 yieldValue(Object obj, ViewTreeCoroutine viewTreeCoroutine);

    /**
     * The int argument is ignored.
     */
    public IteratorBuilder(int i) {
    }
}
