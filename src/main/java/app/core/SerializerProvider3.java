package app.core;

public final class SerializerProvider3 {
    /**
     * Always returns the same shared serializer; this class holds no state.
     */
    public final Serializer2 serializer() {
        return VerifyBundleIdResultSerializer.INSTANCE;
    }
}
