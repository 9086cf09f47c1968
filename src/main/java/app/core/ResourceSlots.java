/*
 * Tracks a fixed number of inner observers for an RxJava Maybe zip: one ZipInnerObserver per
 * index, a values array of the same size, and the inherited integer starting at that count.
 * dispose and disposeExcept tear the inner observers down.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.MaybeObserver;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ResourceSlots extends AtomicInteger implements Disposable {
    public final MaybeObserver upstream;
    public final Function downstream;
    public final ZipInnerObserver[] slots;
    public final Object[] values;

    public ResourceSlots(MaybeObserver observer, int i, Function streamHelper) {
        super(i);
        this.upstream = observer;
        this.downstream = streamHelper;
        ZipInnerObserver[] zipInnerObserverArr = new ZipInnerObserver[i];
        for (int i2 = 0; i2 < i; i2++) {
            zipInnerObserverArr[i2] = new ZipInnerObserver(this, i2);
        }
        this.slots = zipInnerObserverArr;
        this.values = new Object[i];
    }

    @Override // app.core.Disposable
    public final void dispose() {
        // getAndSet(0) lets only the first call that finds a positive counter dispose the slots;
        // later calls return at once.
        if (getAndSet(0) <= 0) {
            return;
        }
        for (ZipInnerObserver zipInnerObserver : this.slots) {
            zipInnerObserver.getClass();
            DisposableHelper.dispose(zipInnerObserver);
        }
    }

    /**
     * Disposes every slot except index i, first 0 to i-1 and then i+1 to the end; with 4 slots and
     * i = 1 it disposes 0, 2 and 3.
     */
    public final void disposeExcept(int i) {
        ZipInnerObserver[] zipInnerObserverArr = this.slots;
        int length = zipInnerObserverArr.length;
        for (int i2 = 0; i2 < i; i2++) {
            ZipInnerObserver zipInnerObserver = zipInnerObserverArr[i2];
            zipInnerObserver.getClass();
            DisposableHelper.dispose(zipInnerObserver);
        }
        while (true) {
            i++;
            if (i < length) {
                ZipInnerObserver zipInnerObserver2 = zipInnerObserverArr[i];
                zipInnerObserver2.getClass();
                DisposableHelper.dispose(zipInnerObserver2);
            } else {
                return;
            }
        }
    }
}
