package app.core;

/**
 * Outbound stream controls: start, limits, configuration, half-close and cancel.
 */
public interface Renderer extends MessageStream
{
    void halfClose();

    void cancel(Status2 status);

    void setInboundLimit(int limit);

    void start(StreamListener listener);

    void applyConfig(StreamConfig config);

    void appendDetails(DetailsBuilder details);

    void applyRegistry(StreamRegistry registry);

    void setOutboundLimit(int limit);
}
