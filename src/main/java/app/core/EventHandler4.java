package app.core;

public abstract interface EventHandler4 extends SignalHandler {
    /**
     * Handles one signal per call.
     */
    public abstract void handle(Signal sig);
}
