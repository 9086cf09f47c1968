package app.core;

import kotlin.Function;

/**
 * Marker type that adds no members beyond Function.
 */
public interface SettingsMarker extends Function {
}
