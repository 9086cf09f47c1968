/*
 * Each constructor sets target once. The lazy holder or the target source is stored as is, while a
 * lifecycle owner is wrapped in a WeakReference so that this holder does not keep it reachable.
 */
package app.core;

import java.lang.ref.WeakReference;

/** Holds a target directly or through a weak reference. */
public final class WeakTargetHolder implements Marker6 {
    public final Object target;

    public WeakTargetHolder(LazyHolder2 lazy, DeviceSource strategy, ConstantsHolder2 state) {
        this.target = lazy;
        OperationFunction provider = new OperationFunction(5, this);
        new LazyValue2(provider, null, 2, null);
    }

    public WeakTargetHolder(LifecycleOwner lifecycleOwner) {
        this.target = new WeakReference(lifecycleOwner);
    }

    public WeakTargetHolder(TargetSource targetSource) {
        this.target = targetSource;
    }
}
