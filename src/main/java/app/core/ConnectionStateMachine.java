/*
 * Switches between load balancers keyed by a RepeatingController. setKey builds a new pending
 * balancer through the key's createHandle, and commitState promotes it to active after reporting
 * the connection state to the owner and shutting down the old active one. While paused, a new
 * balancer stays pending until commitState is called. Forwarded calls go through delegate to the
 * pending balancer when one exists, else to the active one.
 */
package app.core;

import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer;

public final class ConnectionStateMachine extends ForwardingFuture
{
    /**
     * Placeholder balancer meaning "none": pendingState and activeState start as it, and are reset
     * to it once their balancer is promoted or discarded.
     */
    public final SwitchingBalancer noopState = new SwitchingBalancer(this);
    public ConnectivityState connectionState;
    public RepeatingController pendingKey;
    public RequestFactory errorState;
    public RepeatingController currentKey;
    public static final IdleState idleState;
    public final ConnectionOwner owner;
    public boolean paused;
    public LoadBalancer pendingState = noopState;
    public LoadBalancer activeState = noopState;
    
    public ConnectionStateMachine(final ConnectionOwner owner) {
        this.owner = owner;
    }
    
    public final void commitState() {
        this.owner.updateState(this.connectionState, this.errorState);
        this.activeState.shutdown();
        this.activeState = this.pendingState;
        this.currentKey = this.pendingKey;
        this.pendingState = this.noopState;
        this.pendingKey = null;
    }
    
    @Override
    public final LoadBalancer delegate() {
        if (this.pendingState == this.noopState) {
            return this.activeState;
        }
        return this.pendingState;
    }
    
    public final void setKey(final RepeatingController repeatingController) {
        // Passing the current pending key again does nothing; a different key discards the pending
        // balancer and resets the stored state to CONNECTING with the shared idle error state.
        if (!repeatingController.equals(this.pendingKey)) {
            this.pendingState.shutdown();
            this.pendingState = this.noopState;
            this.pendingKey = null;
            this.connectionState = ConnectivityState.CONNECTING;
            this.errorState = ConnectionStateMachine.idleState;
            // If the key equals the active one, nothing new is built and the active balancer keeps
            // serving.
            if (!repeatingController.equals(this.currentKey)) {
                // The adapter is handed to createHandle and then keeps the returned balancer as
                // its delegate, which links the new balancer to this machine.
                final SubscriptionAdapter subscriptionAdapter = new SubscriptionAdapter(this);
                subscriptionAdapter.delegate = repeatingController.createHandle(subscriptionAdapter);
                this.pendingState = subscriptionAdapter.delegate;
                this.pendingKey = repeatingController;
                // While paused, delegate already routes to the pending balancer, and a later
                // commitState makes it active.
                if (!this.paused) {
                    this.commitState();
                }
            }
        }
    }
    
    @Override
    public final void release() {
        this.pendingState.shutdown();
        this.activeState.shutdown();
    }
    
    static {
        idleState = new IdleState();
    }
}
