package app.core;

public final class SerializerProvider5 {
   /**
    * Always returns the shared JsonArraySerializer instance; no new serializer is created.
    */
   public final KSerializerBase serializer() {
      return JsonArraySerializer.instance;
   }
}
