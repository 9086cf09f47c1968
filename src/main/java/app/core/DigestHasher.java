package app.core;

import java.security.MessageDigest;

public final class DigestHasher implements DataSink {
    /**
     * Each hasher keeps its own timeout object, and timeout() returns it unchanged.
     */
    public final SinkTimeout digestState = new SinkTimeout();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // app.core.DataSink
    public final SinkTimeout timeout() {
        return this.digestState;
    }
}
