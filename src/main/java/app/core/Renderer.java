package app.core;

import io.grpc.Deadline;
import io.grpc.DecompressorRegistry;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.InsightBuilder;
import io.grpc.internal.Stream;

/**
 * Client stream contract built on gRPC's Stream. Callers start it with a listener, half-close it
 * or cancel it with a Status, and set inbound and outbound limits, the deadline, the decompressor
 * registry and diagnostic details.
 */
public interface Renderer extends Stream
{
    void halfClose();

    void cancel(Status status);

    void setInboundLimit(int limit);

    void start(ClientStreamListener listener);

    void applyConfig(Deadline config);

    void appendDetails(InsightBuilder details);

    void applyRegistry(DecompressorRegistry registry);

    void setOutboundLimit(int limit);
}
