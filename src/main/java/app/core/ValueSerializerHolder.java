/*
 * Supplies the shared kotlinx.serialization serializer for JSON primitive values.
 */
package app.core;

import kotlinx.serialization.json.JsonPrimitiveSerializer;
import kotlinx.serialization.KSerializer;

public final class ValueSerializerHolder {

    public final KSerializer serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
