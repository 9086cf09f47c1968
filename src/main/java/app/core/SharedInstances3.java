/*
 * Exposes one SharedObject created once when the class loads.
 */
package app.core;

public abstract class SharedInstances3 {

    public static final SharedObject INSTANCE;
    static {
        INSTANCE = new SharedObject();
    }
}
