package app.core;

public final class SequenceNode extends ForwardingCall {
    public final RemoteCall delegate;
    public final ExtraHeaders rule;

    @Override
    public final RemoteCall getNext() {
        return this.delegate;
    }

    public SequenceNode(ExtraHeaders extraHeaders, RemoteCall call) {
        this.rule = extraHeaders;
        this.delegate = call;
    }

    @Override
    public final void write(CloseableUtil closeableUtil, MetadataMap metadata) {
        // Extra headers are merged into the metadata before the delegate writes, so the delegate
        // sees them.
        metadata.putAll(this.rule.headers);
        this.delegate.write(closeableUtil, metadata);
    }
}
