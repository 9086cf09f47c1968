package app.core;

import kotlin.Function;

/**
 * Declares nothing beyond Function; it only marks implementing types.
 */
public interface ActionMarker extends Function {
}
