package app.core;

import kotlin.Function;

/**
 * Adds no members of its own to Function.
 */
public interface ResultMarker extends Function {
}
