package app.core;

/**
 * Activation state.
 */
public enum ActivationState {
    /**
     * Active state.
     */
    ACTIVE,
    /**
     * Inactive state.
     */
    INACTIVE
}
