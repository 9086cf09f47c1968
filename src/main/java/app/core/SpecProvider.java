package app.core;

public interface SpecProvider {
    /**
     * Returns an Instant despite the method name.
     */
    Instant getDispatcher();
}
