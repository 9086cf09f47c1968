/*
 * Pairs a target with a flag created false. Kind 0 releases a ReleaseTarget, and kind 1 decrements
 * a RefCountedState's count. isAcquired hands off to the flag's tryAcquire, and release acts only
 * when the flag reports held.
 */
package app.core;

import kotlin.Unit;

public final class CounterHandle {
    public final int kind;
    public final Object target;
    public final CompletableSignal state;

    public CounterHandle(ReleaseTarget target) {
        this.kind = 0;
        // getClass rejects a null target with NullPointerException.
        target.getClass();
        this.target = target;
        this.state = ImageUtils.newFlag(false);
    }

    public CounterHandle(RefCountedState refCountedState) {
        this.kind = 1;
        this.target = refCountedState;
        this.state = ImageUtils.newFlag(false);
    }

    public final boolean release() {
        int i = this.kind;
        CompletableSignal completableSignal = this.state;
        Object obj = this.target;
        boolean z = true;
        switch (i) {
            case 0:
                // When the flag is not held, nothing is released and release returns false.
                if (!completableSignal.isHeld()) {
                    z = false;
                    break;
                } else {
                    ((ReleaseTarget) obj).release(null);
                    break;
                }
            default:
                if (!completableSignal.isHeld()) {
                    z = false;
                    break;
                } else {
                    RefCountedState refCountedState = (RefCountedState) obj;
                    // The decrement and the zero check share the state's lock, so concurrent
                    // releases see one consistent count. Example: refCount 1 becomes 0 and, if not
                    // closed, a deferred job is launched in the state's scope and stored in job;
                    // refCount 2 becomes 1 and nothing is launched.
                    synchronized (refCountedState.lock) {
                        int i2 = refCountedState.refCount - 1;
                        refCountedState.refCount = i2;
                        if (i2 == 0 && !refCountedState.closed) {
                            refCountedState.job = CoreHelpers.startDeferredDefaults((CoroutineScope) refCountedState.scope, null, null, new SuspendBlock2(refCountedState, null, 18), 3);
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    break;
                }
        }
        return z;
    }

    public final boolean isAcquired() {
        int i = this.kind;
        CompletableSignal completableSignal = this.state;
        switch (i) {
            case 0:
                // Both kinds behave the same here.
                return completableSignal.tryAcquire();
            default:
                return completableSignal.tryAcquire();
        }
    }
}
