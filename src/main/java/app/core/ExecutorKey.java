/*
 * Pairs a Glide resource callback with an executor.
 */
package app.core;

import com.bumptech.glide.request.ResourceCallback;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final ResourceCallback owner;
    public final Executor executor;

    public ExecutorKey(ResourceCallback keyOwner, Executor executor) {
        this.owner = keyOwner;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the callback is compared, and by reference, so keys for the same callback match
        // whatever their executors. hashCode uses the same callback, which keeps equals and
        // hashCode consistent.
        return (obj instanceof ExecutorKey) && this.owner == ((ExecutorKey) obj).owner;
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }
}
