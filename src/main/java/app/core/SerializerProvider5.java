/*
 * Supplies the kotlinx.serialization JsonArraySerializer singleton as its serializer.
 */
package app.core;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.KSerializer;

public final class SerializerProvider5 {
   public final KSerializer serializer() {
      return JsonArraySerializer.INSTANCE;
   }
}
