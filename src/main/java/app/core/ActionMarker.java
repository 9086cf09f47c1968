package app.core;

/**
 * Declares nothing beyond BaseSettings; it only marks implementing types.
 */
public interface ActionMarker extends BaseSettings {
}
