package app.core;

/** The companion of {@link ScrollSpeed}. */
public final class ScrollSpeedCompanion {
}
