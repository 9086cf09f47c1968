/*
 * Hands each stream event, wrapped in a task, to the source Dispatcher2's executor instead of
 * handling it on the calling thread. Headers go in a ListenerTask and error statuses in a
 * StreamTask. The constructor uses Guava's checkNotNull to reject a null resolver.
 */
package app.core;

import io.grpc.Status;

import com.google.common.base.Preconditions;

public final class StreamCallbacks extends BoundsChecker {
    public final Dispatcher2 source;
    public final StreamSink sink;
    public final ArrayFormatter resolver;

    public StreamCallbacks(Dispatcher2 source, StreamSink sink, DelegatingWriter delegatingWriter) {
        this.source = source;
        this.sink = sink;
        Preconditions.checkNotNull(delegatingWriter, "resolver");
        this.resolver = delegatingWriter;
    }

    @Override
    public final void onHeaders(HeaderBlock headerBlock) {
        this.source.executor.execute(new ListenerTask(this, 0, headerBlock));
    }

    @Override
    public final void onError(Status status2) {
        Preconditions.package__2("the error status must not be OK", !status2.isOk());
        this.source.executor.execute(new StreamTask(29, this, status2, false));
    }
}
