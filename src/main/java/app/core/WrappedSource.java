package app.core;

/**
 * Adds no behavior to MessageBuilder; it only hands the source message on.
 */
public final class WrappedSource extends MessageBuilder {
    public WrappedSource(SourceMessage source) {
        super(source);
    }
}
