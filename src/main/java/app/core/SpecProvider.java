/*
 * Declares one accessor that returns a kotlin.time.Instant.
 */
package app.core;

public interface SpecProvider {
    kotlin.time.Instant getDispatcher();
}
