/*
 * A BaseEntry subclass that adds no fields or behavior of its own.
 */
package app.core;

public final class NoopEntry extends BaseEntry {
}
