package app.core;

public final class InstantSerializer implements KSerializerBase {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    /**
     * An Instant is written as its toString text and read back by parsing a string.
     */
    public static final SerialDescriptorImpl2 DESCRIPTOR = new SerialDescriptorImpl2("kotlin.time.Instant", PrimitiveKind.STRING);

    @Override // app.core.KSerializerBase
    public final Object deserialize(Decoder decoder) {
        Instant instant = Instant.MIN;
        return CoreHelpers.parseInstant(decoder.readString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override // app.core.KSerializerBase
    public final void serialize(Encoder encoder, Object obj) {
        Instant instant = (Instant) obj;
        // getClass() throws NullPointerException on a null value before anything is encoded.
        instant.getClass();
        encoder.encodeString(instant.toString());
    }
}
