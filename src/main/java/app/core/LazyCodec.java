/*
 * Polymorphic serializer for DateTimeUnit.DateBased that forwards descriptor and subtype lookups
 * to DateBasedDateTimeUnitSerializer, which it fetches through a shared lazy holder on first use.
 * getBaseClass answers on its own without touching the holder. The shared INSTANCE is the intended
 * entry point.
 */
package app.core;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public final class LazyCodec extends AbstractPolymorphicSerializer {
   public static final LazyCodec INSTANCE = new LazyCodec();
   public static final kotlin.Lazy lazyDelegate;


   static {
      // With PUBLICATION mode several threads may run the initializer at once and the first value
      // published wins. That is harmless here, because every run returns the same singleton.
      lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> DateBasedDateTimeUnitSerializer.INSTANCE);
   }

   public LazyCodec() {
      super();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return ((AbstractPolymorphicSerializer)lazyDelegate.getValue()).getDescriptor();
   }

   @Override
   public final KClass getBaseClass() {
      return Reflection.getOrCreateKotlinClass(DateTimeUnit.DateBased.class);
   }

   @Override
   public final DeserializationStrategy findPolymorphicSerializerOrNull(CompositeDecoder reader, String name) {
      return ((AbstractPolymorphicSerializer)lazyDelegate.getValue()).findPolymorphicSerializerOrNull(reader, name);
   }

   @Override
   public final SerializationStrategy findPolymorphicSerializerOrNull(Encoder encoder, Object value) {
      // A value that is not DateBased throws ClassCastException, and a null value throws
      // NullPointerException from getClass.
      DateTimeUnit.DateBased payload = (DateTimeUnit.DateBased)value;
      payload.getClass();
      return ((AbstractPolymorphicSerializer)lazyDelegate.getValue()).findPolymorphicSerializerOrNull(encoder, payload);
   }
}
