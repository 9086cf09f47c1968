/*
 * Passes an object and a Serializable straight to ReceiverRegistrar, with no behaviour of its own.
 */
package app.core;

import java.io.Serializable;

public final class ObjectSerializablePair extends ReceiverRegistrar {
    public ObjectSerializablePair(Object obj, Serializable serializable) {
        super(obj, serializable);
    }
}
