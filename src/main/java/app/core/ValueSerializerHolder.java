package app.core;

public final class ValueSerializerHolder {

    /**
     * Always returns the shared JsonPrimitiveSerializer instance.
     */
    public final Serializer2 serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
