/*
 * Handles a release event in one of two ways chosen by kind. Kind 0 runs a new task on a weakly
 * held owner's executor. Any other kind releases one hold on a reference-counted surface and
 * forwards the callback to that surface's listener.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class ActionTask2 implements ResultCallback {
    public final int kind;

    public final Object payload;

    public ActionTask2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onEvent(ReleaseCallback callback) {
        switch (kind) {
            case 0: {
                OwnerReference ownerReference = ((OwnerReference) payload);
                ExecutorOwner owner = (ExecutorOwner) ((WeakReference) ownerReference.ownerRef).get();
                // The owner may already have been collected, and in that case nothing is
                // scheduled.
                if (owner != null) {
                    owner.executor.execute(new com.appsflyer.cOm1(25, owner));
                }
            } break;
            default: {
                ReferenceCountedSurface surface = ((ReferenceCountedSurface) payload);
                ReleaseForwarder listener = null;
                synchronized (surface.lock) {
                    int newCount = --surface.openCount;
                    if (surface.closed && newCount == 0) {
                        surface.close();
                    }
                    listener = surface.listenerHolder;
                }
                // The listener is read under the lock but called after the lock is released, so
                // forwarding never runs while surface.lock is held.
                if (listener != null) {
                    listener.forward(callback);
                }
            } break;
        }
    }
}
