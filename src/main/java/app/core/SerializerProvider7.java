package app.core;

public final class SerializerProvider7 {
    /**
     * Every call returns the same shared serializer that SerializerHolder7 hands out.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return kotlinx.datetime.serializers.UtcOffsetSerializer.INSTANCE;
    }
}
