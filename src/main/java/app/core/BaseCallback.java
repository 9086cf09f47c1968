package app.core;

/**
 * Marker interface that adds nothing beyond BaseSettings.
 */
public interface BaseCallback extends BaseSettings {
}
