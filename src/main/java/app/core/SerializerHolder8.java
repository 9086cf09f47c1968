package app.core;

/**
 * Every call returns the shared ConversionPrefsSerializer instance; nothing new is created.
 */
public final class SerializerHolder8 {
   public final Serializer2 serializer() {
      return ConversionPrefsSerializer.INSTANCE;
   }
}
