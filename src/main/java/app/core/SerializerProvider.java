/*
 * Supplies the text payload serializer singleton whenever a serializer is requested.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return TextPayloadSerializer.INSTANCE;
    }
}
