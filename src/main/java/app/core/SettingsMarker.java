package app.core;

/**
 * Marker type that adds no members beyond BaseSettings.
 */
public interface SettingsMarker extends BaseSettings {
}
