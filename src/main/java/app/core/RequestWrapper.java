package app.core;

/**
 * Adds nothing; all building is done by MessageBuilder on the given message.
 */
public final class RequestWrapper extends MessageBuilder {
   public RequestWrapper(ProtoMessage message) {
      super(message);
   }
}
