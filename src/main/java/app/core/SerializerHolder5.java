/*
 * Holds one MediaSourceHelper, built during class initialization, with Dispatcher.kind for all
 * five arguments; a null kind fails there.
 */
package app.core;

import java.util.Objects;

public abstract class SerializerHolder5 {
    public static final MediaSourceHelper defaultSerializer;

    static {
        Dispatcher kind;
        defaultSerializer = new MediaSourceHelper(Objects.requireNonNull(kind = Dispatcher.kind), kind, kind, kind, kind);
    }
}
