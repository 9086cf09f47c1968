/*
 * Hands out the kotlinx-datetime serializer for LocalDateTime, taken from its companion.
 */
package app.core;

import kotlinx.datetime.LocalDateTime;
import kotlinx.serialization.KSerializer;

public final class SerializerProvider4 {
    public final KSerializer serializer() {
        return LocalDateTime.Companion.serializer();
    }
}
