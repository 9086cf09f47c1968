/*
 * Does registry work for a Callback4 owner. Kind 0 unregisters the owner's dispatcher, and any
 * other kind registers it.
 */
package app.core;

public final class SessionTask implements Runnable {
    public final int kind;
    public final Callback4 owner;

    public SessionTask(Callback4 callback4, int i) {
        this.kind = i;
        this.owner = callback4;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Callback4 callback4 = this.owner;
        switch (i) {
            case 0:
                // With no dispatcher yet there is nothing to unregister. An unregistered
                // dispatcher stays on the owner.
                ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) callback4.callback;
                if (actionDispatcher2 != null) {
                    ((CallbackRegistry) callback4.registry).unregister(actionDispatcher2);
                    return;
                }
                return;
            default:
                ActionDispatcher2 actionDispatcher22 = (ActionDispatcher2) callback4.callback;
                // The dispatcher is created once and stored on the owner, so later registers and
                // unregisters use the same object.
                if (actionDispatcher22 == null) {
                    actionDispatcher22 = new ActionDispatcher2(callback4);
                    callback4.callback = actionDispatcher22;
                }
                ((CallbackRegistry) callback4.registry).register(actionDispatcher22);
                return;
        }
    }
}
