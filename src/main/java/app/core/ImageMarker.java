package app.core;

import kotlin.Function;

/**
 * Adds no members to Function.
 */
public interface ImageMarker extends Function {
}
