/*
 * Links a callback holder to a lifecycle. The observer registers itself on construction,
 * subscribes the holder to the dispatcher on ON_START, cancels that subscription on ON_STOP and
 * unregisters fully on ON_DESTROY. cancel removes the observer from the lifecycle and from the
 * holder's cancellables, then cancels any live subscription.
 */
package app.core;

public final class LifecycleObserver implements ResultListener, Cancellable4
{
    public final CallbackDispatcher owner;
    public final LifecycleRegistry lifecycle;
    public final CallbackHolder holder;
    public SubscriptionCanceller subscription;

    public LifecycleObserver(final CallbackDispatcher owner, final LifecycleRegistry lifecycle, final CallbackHolder holder)
    {
        this.owner = owner;
        this.lifecycle = lifecycle;
        this.holder = holder;
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel()
    {
        lifecycle.removeObserver(this);
        holder.cancellables.remove(this);
        if(subscription != null)
        {
            subscription.cancel();
        }
        subscription = null;
    }

    @Override
    public final void onResult(final LifecycleOwner source, final LifecycleEvent event)
    {
        if(event == LifecycleEvent.ON_START)
        {
            // Each start appends the holder again, adds a new SubscriptionCanceller, and then
            // recomputes the enabled callbacks before the new subscription is stored.
            owner.callbacks.addLast(holder);
            final SubscriptionCanceller sub = new SubscriptionCanceller(owner, holder);
            holder.cancellables.add(sub);
            owner.updateEnabledCallbacks();
            holder.enabledChangedCallback = new ClosingAdapter(0, owner, CallbackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 1);
            subscription = sub;
        }
        else if(event == LifecycleEvent.ON_STOP)
        {
            if(subscription != null)
            {
                // The field is left set after a stop; the next start replaces it, and cancel on
                // destroy calls it once more.
                subscription.cancel();
            }
        }
        else if(event == LifecycleEvent.ON_DESTROY)
        {
            cancel();
        }
    }
}
