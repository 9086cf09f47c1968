/*
 * Five lifecycle states, from uninitialized through to shut down.
 */
package app.core;

public enum InitState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZING_ERROR,
    INITIALIZED,
    SHUTDOWN
}
