/*
 * Singleton serializer for JSON element trees. Decoding reads one whole element through the JSON
 * decoder view of the decoder; encoding checks the element's concrete type and delegates to one of
 * three serializers for primitives, the map-like kind and the list kind. The descriptor is built
 * once in the static block under the JsonElement serial name.
 */
package app.core;

public final class JsonElementSerializer implements Serializer2 {
    public static final JsonElementSerializer instance;

    public static final ProtoMessageDescriptor descriptor;

    static {
        JsonElementSerializer jsonElementSerializer = new JsonElementSerializer();
        instance = jsonElementSerializer;
        descriptor = BaseAdapter2.buildDescriptor("kotlinx.serialization.json.JsonElement", SharedPresets.SECOND, new SerialDescriptor[0], new com.appsflyer.internal.com3(22));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return Bytes.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ResponseParams element = (ResponseParams) value;
        // A null value fails here with NullPointerException before anything is encoded.
        element.getClass();
        Bytes.asJsonEncoder(encoder);
        if (element instanceof SerialValue) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, element);
        } else if (element instanceof ReadOnlyStringMap) {
            encoder.encodeSerializableValue(JsonArraySerializer.instance, element);
        } else if (element instanceof ListValue) {
            encoder.encodeSerializableValue(ListSerializer.INSTANCE, element);
        } else {
            // Any other element subtype falls through to the shared default failure.
            MultiModeCallback.throwDefault();
        }
    }
}
