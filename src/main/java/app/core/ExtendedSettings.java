package app.core;

/**
 * Adds no members of its own; everything comes from BaseSettings.
 */
public interface ExtendedSettings extends BaseSettings {
}
