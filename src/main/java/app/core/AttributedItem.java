package app.core;

import io.grpc.Attributes;
import io.grpc.internal.ManagedClientTransport;

/**
 * Adds an Attributes accessor to what ManagedClientTransport already offers.
 */
public interface AttributedItem extends ManagedClientTransport {
    Attributes getAttributes();
}
