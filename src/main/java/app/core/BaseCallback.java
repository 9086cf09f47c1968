package app.core;

import kotlin.Function;

/**
 * Marker interface that adds nothing beyond Function.
 */
public interface BaseCallback extends Function {
}
