/*
 * Wraps one NetworkConstraintSet to serve as both NodeContainer and FilterCallback, with handle
 * passing each provider source to the set's addAll.
 */
package app.core;

public final class NodeHolder implements NodeContainer, FilterCallback {
    public final NetworkConstraintSet node;

    public NodeHolder(NetworkConstraintSet node) {
        this.node = node;
    }

    @Override // app.core.NodeContainer
    public final NetworkConstraintSet getNode() {
        return this.node;
    }

    @Override // app.core.FilterCallback
    public final void handle(ProviderSource providerSource) {
        this.node.addAll(providerSource);
    }

    @Override // app.core.NodeContainer
    public final NodeContainer copy() {
        // The copy holds a new set built with 0 rather than the current contents.
        return new NodeHolder(new NetworkConstraintSet(0));
    }
}
