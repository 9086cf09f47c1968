/*
 * Passes each database result, unchanged, to the wrapped dispatch function.
 */
package app.core;

public final class ForwardingProcessor extends ResultHandler {
    public final DispatchFunction processor;

    @Override
    public final void onResult(Database database) {
        // Throws NullPointerException on a null database before the processor is called.
        database.getClass();
        processor.invoke(database);
    }

    public ForwardingProcessor(DispatchFunction processor) {
        this.processor = processor;
    }
}
