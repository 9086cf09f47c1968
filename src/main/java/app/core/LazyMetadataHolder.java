package app.core;

/**
 * Singleton codec for MetadataEntry. Every call delegates to one lazily built SealedCodec.
 */
public final class LazyMetadataHolder extends CodecBase {

    // Static stuff.

    public static final LazyMetadataHolder INSTANCE = new LazyMetadataHolder();
    /**
     * Publication mode may run the initializer more than once under contention, but only one
     * result is kept.
     */
    public static final ValueHolder3 serviceLazy = Lazies.create(LazyMode.PUBLICATION, new com.appsflyer.COm7(17));

    // Overridden.

    public final ClassReference getType() {
        return ReflectionHelper.wrap(MetadataEntry.class);
    }
    public final SerialDescriptor getSerializer() {
        return ((SealedCodec) LazyMetadataHolder.serviceLazy.getValue()).getDescriptor();
    }
    public final Serializer2 getOrCreate(ValueReader b0, String s) {
        return ((SealedCodec) LazyMetadataHolder.serviceLazy.getValue()).findReader(b0, s);
    }
    public final Serializer2 serialize(Encoder encoder0, Object object) {
        MetadataEntry metadata = (MetadataEntry) object;
        // Fails at once on a null entry, before delegating.
        metadata.getClass();
        return ((SealedCodec) LazyMetadataHolder.serviceLazy.getValue()).findWriter(encoder0, metadata);
    }
}
