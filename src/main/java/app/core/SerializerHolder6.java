package app.core;

public final class SerializerHolder6 {
   /**
    * Always returns the same shared LicenseErrorSerializer instance.
    */
   public final KSerializerBase serializer() {
      return LicenseErrorSerializer.INSTANCE;
   }
}
