/*
 * Marker interface extending raw Callable without adding methods.
 */
package app.core;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable {
}
