package app.core;

public final class LazyCodec extends CodecBase {
   public static final LazyCodec INSTANCE = new LazyCodec();
   /**
    * The serializer holder is built on the first getValue() through LazyHelper.lazy with
    * PUBLICATION mode. Every method here delegates to it.
    */
   public static final ValueHolder3 lazyDelegate;


   static {
      com.appsflyer.COm7 initializer = new com.appsflyer.COm7(16);
      lazyDelegate = LazyHelper.lazy(LazyMode.PUBLICATION, initializer);
   }

   public LazyCodec() {
      super();
   }

   @Override
   public final SerialDescriptor getSerializer() {
      return ((SerializerHolder)lazyDelegate.getValue()).getDescriptor();
   }

   @Override
   public final ClassReference getSupportedType() {
      return ClassRefs.wrap(SealedPayload.class);
   }

   @Override
   public final Serializer2 encode(ValueReader reader, String name) {
      return ((SerializerHolder)lazyDelegate.getValue()).encode(reader, name);
   }

   @Override
   public final Serializer2 decode(Encoder encoder, Object value) {
      SealedPayload payload = (SealedPayload)value;
      // The payload must be a non-null SealedPayload, or the call fails before delegating.
      payload.getClass();
      return ((SerializerHolder)lazyDelegate.getValue()).decode(encoder, payload);
   }
}
