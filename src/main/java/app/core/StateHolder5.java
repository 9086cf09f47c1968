/*
 * Exposes a final ComputeBackend state that is always UNSET.
 */
package app.core;

public class StateHolder5 {
    public final ComputeBackend state = ComputeBackend.UNSET;
}
