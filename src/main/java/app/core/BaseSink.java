/*
 * An abstract subclass of CoreHelpers that adds no members of its own.
 */
package app.core;

public abstract class BaseSink extends CoreHelpers {
}
