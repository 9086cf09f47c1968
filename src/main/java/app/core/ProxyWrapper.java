package app.core;

/**
 * Adds nothing to MessageBuilder and only supplies the prototype message.
 */
public final class ProxyWrapper extends MessageBuilder {
    public ProxyWrapper(ProtoMessage p  ) {
        super(p);
    }
}
