/*
 * Config selector attribute wrapping a PendingResult. Each call returns a new GifState that pairs
 * gRPC's Status.OK with that source.
 */
package app.core;

import io.grpc.Status;

public final class PublisherAdapter extends ConfigSelectorAttribute {

    public final PendingResult source;

    public PublisherAdapter(PendingResult deferred) {
        this.source = deferred;
    }

    @Override
    public final GifState getConfigSelector() {
        return new GifState(Status.OK, this.source);
    }
}
