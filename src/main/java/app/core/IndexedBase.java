/*
 * An empty base: its constructor discards the int, so instances hold no state and no members.
 */
package app.core;

/**
 * Base of ZeroIndexBase (the stdlib facade copies): a class merged by R8, whose int argument picks the merged
 * class; the callers pass 0 and call no member of it, so it holds nothing more.
 */
public class IndexedBase {
    public IndexedBase(int classId) {
    }
}
