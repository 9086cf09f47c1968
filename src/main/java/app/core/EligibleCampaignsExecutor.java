/*
 * Sends one campaign-fetch request over a held message stream: the request is wrapped with the
 * parser from the component's descriptor marshaller, written, and then flushed.
 */
package app.core;

import com.google.protobuf.Parser;

public final class EligibleCampaignsExecutor implements StreamEntry {
    public final ReceiverHolder component;
    public final FetchEligibleCampaignsRequest request;

    @Override
    public final void execute(StreamHolder holder) {
        MessageStream stream = holder.stream;
        Parser parser = component.descriptor.marshaller.parser;
        FetchEligibleCampaignsRequest message = request;
        stream.writeMessage(new ProtoInputStream(message, parser));
        // Flushing right after the single write pushes the message out without waiting for further
        // writes.
        holder.stream.flush();
    }

    public EligibleCampaignsExecutor(ReceiverHolder component, FetchEligibleCampaignsRequest request) {
        this.component = component;
        this.request = request;
    }
}
