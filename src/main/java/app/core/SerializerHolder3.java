package app.core;

public final class SerializerHolder3 {
    /**
     * Always returns the shared YearMonthSerializer instance.
     */
    public final Serializer2 serializer() {
        return YearMonthSerializer.INSTANCE;
    }
}
