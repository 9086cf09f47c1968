/*
 * Lifecycle listener that passes each start and stop callback straight to a Config delegate.
 */
package app.core;

import java.util.Objects;

public final class ForwardingLifecycle implements LifecycleListener {

    public final Config delegate;

    public ForwardingLifecycle(Config delegate) {
        // Rejecting null here makes construction fail, rather than the first onStart or onStop
        // call.
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void onStop() {
        this.delegate.onStop();
    }
}
