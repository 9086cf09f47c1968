/*
 * Reacts to the first observer being added and the last being removed, with behaviour chosen by
 * callbackType. Type 0 marks an ItemTracker as tracked or untracked with its host's dispatcher.
 * Type 1 refreshes a Refresher. Any other type enables or disables an error handler's retry
 * handler. target2 must be the class that matches the type, or the cast fails.
 */
package app.core;

public final class SwitchedCallback extends MemoryAccessor {
    public final int callbackType;
    public final HasStatus target2;

    public SwitchedCallback(HasStatus listener, int callbackType) { super(3);
        this.callbackType = callbackType; this.target2 = listener;
    }

    @Override public void onFirstAdded() {
        switch (this.callbackType) {
            case 0: ItemTracker tracker = (ItemTracker) this.target2;
                LifecycleStateTracker listener = ((TrackerComponent) tracker.host.component).bindings.dispatcher;
                listener.updateTracked(tracker, true); break;
            // Adding the first observer always forces an immediate refresh.
            case 1: ((Refresher) this.target2).refreshNow(); break;
            default: ((ErrorHandler2) this.target2).retryHandler.setEnabled(true);
        }
    }

    @Override public void onLastRemoved() {
        switch (this.callbackType) {
            case 0:
                ItemTracker tracker = (ItemTracker) this.target2;
                LifecycleStateTracker listener = ((TrackerComponent) tracker.host.component).bindings.dispatcher;
                listener.updateTracked(tracker, false); break;
            case 1:
                Refresher refresher = (Refresher) this.target2;
                boolean value = refresher.pending.get();
                // On last removal, performRefresh runs only when no refresh is already pending.
                if (!value) { refresher.performRefresh(); } break;
            default: ((ErrorHandler2) this.target2).retryHandler.setEnabled(false);
        }
    }
}
