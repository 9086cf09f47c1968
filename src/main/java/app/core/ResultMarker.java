package app.core;

/**
 * Adds no members of its own to BaseSettings.
 */
public interface ResultMarker extends BaseSettings {
}
