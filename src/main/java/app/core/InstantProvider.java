package app.core;

/**
 * Anything that can give one point in time as an Instant.
 */
public interface InstantProvider {

    /**
     * @return the point in time as an {@link Instant}.
     */
    kotlin.time.Instant toInstant();
}
