/*
 * Forwards deliver calls to a FragmentOperation held in an AtomicReference, so the target can be
 * set after this object exists. The reference is read on each call, and while it is empty the
 * error goes to ErrorThrower.failIllegalStateMessage.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredObserver extends FragmentOperation {
    public final AtomicReference<FragmentOperation> delegate;

    public DeferredObserver(AtomicReference<FragmentOperation> reference) {
        this.delegate = reference;
    }

    @Override
    public final void deliver(Object input, ActivityOptionsBase options) {
        FragmentOperation operation = (FragmentOperation)this.delegate.get();
        if (operation != null) {
            operation.deliver(input, options);
        } else {
            ErrorThrower.failIllegalStateMessage("Operation cannot be started before fragment is in created state");
        }
    }
}
