/*
 * Reads and writes JsonPrimitiveNode values through the JSON-specific decoder and encoder.
 * deserialize takes the element the decoder has already parsed and accepts it only if it is a
 * primitive; any other element throws JsonParseException. serialize sends JsonNull to
 * NullElementSerializer and every other primitive to LiteralElementSerializer. INSTANCE and
 * DESCRIPTOR are shared static objects.
 */
package app.core;

/**
 * Serializer for JSON primitive elements.
 */
public final class JsonPrimitiveSerializer implements Serializer2 {

    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();

    /**
     * Describes the value as a primitive kind with no child elements, under the JsonPrimitive
     * serial name.
     */
    public static final ProtoMessageDescriptor DESCRIPTOR = Delay.buildSerialDescriptor(
        "kotlinx.serialization.json.JsonPrimitive",
        SerialKinds.PRIMITIVE,
        new SerialDescriptor[0]
    );

    @Override
    public final Object deserialize(final PrimitiveReader decoder) {
        final JsonInput input = JsonUtils.asJsonDecoder(decoder);
        final SerializableBase el = input.getPreview();
        if (!(el instanceof JsonPrimitiveNode)) {
            final String message = "Unexpected JSON element, expected JsonPrimitive, had "
                + ReflectionUtils.wrap(el.getClass());
            // The element text is only included in the error when the configuration asks for it.
            final String shownInput = input.getJson().configuration.verboseErrors
                ? Delay.truncate(el.toString(), -1).toString()
                : null;
            throw new JsonParseException(Delay.errorMessage(-1, message, null, null, shownInput));
        }
        return (JsonPrimitiveNode) el;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final JsonPrimitiveNode value2 = (JsonPrimitiveNode) value;
        // Dereferencing here makes a null value fail with NullPointerException before the encoder
        // is touched.
        value2.getClass();

        JsonUtils.verifyJsonEncoder(encoder);
        // JsonNull is tested first. Every other primitive is cast to EscapableText, so a primitive
        // of any other type would throw ClassCastException.
        if (value2 instanceof JsonNull) {
            encoder.encodeSerializableValue(NullElementSerializer.INSTANCE, JsonNull.INSTANCE);
            return;
        }

        encoder.encodeSerializableValue(LiteralElementSerializer.INSTANCE, (EscapableText) value2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return JsonPrimitiveSerializer.DESCRIPTOR;
    }
}
