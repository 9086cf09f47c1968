package app.core;

import kotlin.Function;

/**
 * Declares no members of its own; everything comes from Function.
 */
public interface CompositeMarker extends Function {
}
