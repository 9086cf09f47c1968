package app.core;

/**
 * Adds an Attributes accessor to what RunnableProvider already offers.
 */
public interface AttributedItem extends RunnableProvider {
    Attributes getAttributes();
}
