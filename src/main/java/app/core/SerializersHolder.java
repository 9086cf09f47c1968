package app.core;

public final class SerializersHolder {
    /**
     * Returns the shared NanosecondsSerializer singleton on every call.
     */
    public final KSerializerBase serializer() {
        return NanosecondsSerializer.INSTANCE;
    }
}
