package app.core;

public interface FilterCallback extends EventHandler4, ProductActionSender
{
    /**
     * Implementers supply only handleSource, and handle passes every TaskEvent to it unchanged.
     */
    @Override
    default void handle(final TaskEvent event) {
        this.handleSource(event);
    }
    
    void handleSource(final ProviderSource source);
}
