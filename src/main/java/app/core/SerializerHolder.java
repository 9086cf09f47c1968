package app.core;

public final class SerializerHolder {
   /**
    * Always returns the same shared LazyMetadataHolder instance.
    */
   public final Serializer2 serializer() {
      return LazyMetadataHolder.INSTANCE;
   }
}
