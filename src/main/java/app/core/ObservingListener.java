/*
 * Wrapper that, on each bind, runs the success or failure action held by the owner's current
 * callback and then forwards the same arguments to the wrapped delegate.
 */
package app.core;

public final class ObservingListener extends DelegatingWrapper3 {
    public final DelegateHolder owner;
    public final SessionCallbacks delegate;

    public ObservingListener(final DelegateHolder owner, final SessionCallbacks delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override // app.core.DelegatingWrapper3
    public final void bind(final Outcome outcome, final Options2 options2, final Metadata metadata) {
        // The callback is read from the owner's state on every bind rather than stored, so a
        // replaced callback takes effect at once.
        final LoadCallback loadCallback = this.owner.state.callback;
        if (outcome.isOk()) {
            ((ActionCallback) loadCallback.onSuccess).run();
        }
        else {
            ((ActionCallback) loadCallback.onFailure).run();
        }
        // The delegate runs only after the callback action has finished. If that action throws,
        // the delegate is not called.
        this.delegate.bind(outcome, options2, metadata);
    }
}
