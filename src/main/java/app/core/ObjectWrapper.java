/*
 * Passes the object to MemoryAccessor and adds nothing of its own.
 */
package app.core;

public final class ObjectWrapper extends MemoryAccessor {
    public ObjectWrapper(Object obj) {
        super(obj);
    }
}
