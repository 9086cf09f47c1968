package app.core;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer that the serialization plugin generates for ConversionSharedPrefs (the
 * hand-expanded ConversionPrefsSerializer repeats it).
 */
public final class SerializerHolder8 {
   public final KSerializer serializer() {
      return ConversionSharedPrefs.Companion.serializer();
   }
}
