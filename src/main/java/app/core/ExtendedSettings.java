package app.core;

import kotlin.Function;

/**
 * Adds no members of its own; everything comes from Function.
 */
public interface ExtendedSettings extends Function {
}
