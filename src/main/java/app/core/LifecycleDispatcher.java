/*
 * Relays lifecycle events of an owner to a LifecycleCameraRepository: start activates the owner,
 * stop removes it from the repository's stack, and destroy unregisters it.
 */
package app.core;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class LifecycleDispatcher implements LifecycleObserver {
    public final LifecycleCameraRepository handler;
    public final LifecycleOwner owner;

    public LifecycleDispatcher(LifecycleOwner owner, LifecycleCameraRepository handler) {
        this.owner= owner;
        this.handler= handler;
    }

    /**
     * Each handler acts on the owner passed with the event, not on the owner field stored at
     * construction.
     */
    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        handler.unregister(owner);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart(LifecycleOwner owner) {
        handler.activate(owner);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        handler.removeFromStack(owner);
    }
}
