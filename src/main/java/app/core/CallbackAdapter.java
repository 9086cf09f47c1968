/*
 * Adapts a DispatchFunction to the ValueProvider callback by passing each result's zone descriptor
 * to the handler.
 */
package app.core;

public final class CallbackAdapter implements ValueProvider {
    public final DispatchFunction handler;

    public CallbackAdapter(DispatchFunction dispatchFunction) {
        this.handler = dispatchFunction;
    }

    @Override // app.core.ValueProvider
    public final Object onResult(ZoneDescriptor zoneDescriptor, String name, int i) {
        this.handler.dispatch(zoneDescriptor);
        // The name argument is ignored, and the integer argument is returned boxed.
        return Integer.valueOf(i);
    }
}
