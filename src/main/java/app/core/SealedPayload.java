/*
 * Abstract payload base that kotlinx.serialization handles through LazyCodec, with a static
 * companion supplying serializers.
 */
package app.core;

import kotlinx.serialization.Serializable;

@Serializable(with = LazyCodec.class)
public abstract class SealedPayload extends PayloadBase {
    public static final SerializerProvider2 Companion = new SerializerProvider2();
}
