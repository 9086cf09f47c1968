/*
 * Returns the kotlinx JsonArraySerializer singleton to callers that need one.
 */
package app.core;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return JsonArraySerializer.INSTANCE;
    }
}
