/*
 * Final subclass of AbsSavedState2 that declares no members of its own.
 */
package app.core;

public final class EmptySavedState extends AbsSavedState2 {
}
