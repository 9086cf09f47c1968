/*
 * Supplies the kotlinx-datetime serializer for UTC offsets.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder7 {

    public final KSerializer serializer() {
        return kotlinx.datetime.serializers.UtcOffsetSerializer.INSTANCE;
    }
}
