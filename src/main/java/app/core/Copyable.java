/*
 * One untyped copy method; callers cast its result back to the type they expect.
 */
package app.core;

/** A value that hands out a copy of itself; SettingsSnapshot and ConfigView implement it. */
public interface Copyable {
    Object copy();
}
