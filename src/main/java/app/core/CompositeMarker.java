package app.core;

/**
 * Declares no members of its own; everything comes from BaseSettings.
 */
public interface CompositeMarker extends BaseSettings {
}
