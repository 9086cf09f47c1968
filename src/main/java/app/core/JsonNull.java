/*
 * Singleton JSON null element whose text is always "null"; its annotation and serializer() both
 * point to JsonNullSerializer.
 */
package app.core;

import kotlinx.serialization.Serializable;

@Serializable(
   with = JsonNullSerializer.class
)
public final class JsonNull extends JsonPathComponentKt {
   public static final JsonNull INSTANCE;

   @Override
   public final String getText() {
      return "null";
   }

   static {
      JsonNull instance = new JsonNull();
      INSTANCE = instance;
   }

   public final KSerializerBase serializer() {
      return JsonNullSerializer.INSTANCE;
   }
}
