/*
 * Wraps a gRPC ClientCall so that, when the call starts, the headers held by ExtraHeaders are
 * merged into the outgoing metadata first. Every other method forwards unchanged.
 */
package app.core;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

public final class SequenceNode extends ForwardingClientCall {
    public final ClientCall delegate;
    public final ExtraHeaders rule;

    @Override
    public final ClientCall delegate() {
        return this.delegate;
    }

    public SequenceNode(ExtraHeaders extraHeaders, ClientCall call) {
        this.rule = extraHeaders;
        this.delegate = call;
    }

    @Override
    public final void start(ClientCall.Listener closeableUtil, Metadata metadata) {
        // The merge must happen before start, because the delegate takes its outgoing headers from
        // the metadata it is started with.
        metadata.merge(this.rule.headers);
        this.delegate.start(closeableUtil, metadata);
    }
}
