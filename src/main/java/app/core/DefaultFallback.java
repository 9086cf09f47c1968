/*
 * Declares a final subclass of Constants that adds no members.
 */
package app.core;

public final class DefaultFallback extends Constants {
}
