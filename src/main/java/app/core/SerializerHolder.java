package app.core;

import kotlinx.datetime.serializers.DateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   /**
    * Always returns the same shared DateTimeUnitSerializer instance (LazyMetadataHolder is its copy).
    */
   public final KSerializer serializer() {
      return DateTimeUnitSerializer.INSTANCE;
   }
}
