package app.core;

/**
 * Adds no members to BaseSettings.
 */
public interface ImageMarker extends BaseSettings {
}
