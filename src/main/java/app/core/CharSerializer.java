package app.core;

/**
 * Serializes a single char under the descriptor name kotlin.Char with primitive kind CHAR.
 */
public final class CharSerializer implements Serializer2 {
    public static final SerialDescriptorImpl2 descriptor = new SerialDescriptorImpl2("kotlin.Char", PrimitiveKinds.CHAR);
    public static final CharSerializer INSTANCE = new CharSerializer();

    @Override
    public final Object deserialize(Utility decoder) {
        return decoder.readChar();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A non-Character value throws ClassCastException here; a null throws while unboxing.
        encoder.encodeChar((Character) obj);
    }
}
