/*
 * Implements ChangeListener while adding no members of its own.
 */
package app.core;

public final class NoOpCallback implements ChangeListener {
}
