/*
 * An empty base: the int passed to the constructor is discarded, so no state is kept.
 */
package app.core;

/**
 * Base of ZeroBase (the stdlib facade copies): a class merged by R8, whose int argument picks the merged
 * class; the callers pass 0 and call no member of it, so it holds nothing more.
 */
public class IntStateBase {
    public IntStateBase(int classId) {
    }
}
