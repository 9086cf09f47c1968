/*
 * Exposes one shared marker instance without state, created when the class loads.
 */
package app.core;

import java.io.Serializable;

/** Serializable singleton marker. */
public final class ObjectMarker implements Serializable {
    public static final ObjectMarker INSTANCE;

    static {
        ObjectMarker objectMarker = new ObjectMarker();
        INSTANCE = objectMarker;
    }
}
