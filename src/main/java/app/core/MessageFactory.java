/*
 * Two lookups by message class: whether this factory serves the type, and the info it builds for
 * it.
 */
package app.core;

/**
 * A protobuf message-info factory (the datastore protobuf's package-private MessageInfoFactory),
 * written from its callers: whether a message type is served, and the info for it.
 */
public interface MessageFactory {
    boolean supports(Class messageType);

    ProtoInfo getFactory(Class messageType);
}
