package app.core;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.Unit;

/**
 * Maps wrapped types to serializers for built-in types. It is filled once, at class load, and is
 * read-only after build.
 */
public abstract class ConverterRegistry {
   public static final ConverterMap converters;

   static {
      ConverterMap map = new ConverterMap();

      SerialModule type = ReflectionUtils.wrap(String.class);
      // Calling getClass on an INSTANCE only touches the object, which loads its class before the
      // put. It does no other work.
      ContextCompat.register(CoreSerializers.INSTANCE);
      map.put(type, StringSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Character.TYPE);
      InstanceHolder2.INSTANCE.getClass();
      map.put(type, CharSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(char[].class), CharArrayCodec.INSTANCE);
      type = ReflectionUtils.wrap(Double.TYPE);
      EmptyHolder5.INSTANCE.getClass();
      map.put(type, DoubleSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(double[].class), DoubleArrayCodec.INSTANCE);
      type = ReflectionUtils.wrap(Float.TYPE);
      DefaultInstance.INSTANCE.getClass();
      map.put(type, FloatSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(float[].class), FloatArrayCodec.INSTANCE);
      type = ReflectionUtils.wrap(Long.TYPE);
      EmptyHolder2.INSTANCE.getClass();
      map.put(type, LongSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(long[].class), LongArrayAdapter.INSTANCE);
      type = ReflectionUtils.wrap(ULong.class);
      ULong.COMPANION.getClass();
      map.put(type, ULongSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Integer.TYPE);
      IntHolder.INSTANCE.getClass();
      map.put(type, IntSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(int[].class), IntArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(UInt.class);
      UInt.COMPANION.getClass();
      map.put(type, UIntSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Short.TYPE);
      InstanceHolder.INSTANCE.getClass();
      map.put(type, ShortSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(short[].class), ShortArraySerializer.instance);
      type = ReflectionUtils.wrap(UShort.class);
      UShort.COMPANION.getClass();
      map.put(type, UShortSerializer.instance);
      type = ReflectionUtils.wrap(Byte.TYPE);
      EmptyHolder3.INSTANCE.getClass();
      map.put(type, ByteSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(byte[].class), ByteArraySerializer.instance);
      type = ReflectionUtils.wrap(UByte.class);
      UByte.COMPANION.getClass();
      map.put(type, UByteSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Boolean.TYPE);
      SharedInstanceHolder.INSTANCE.getClass();
      map.put(type, BooleanAdapter.INSTANCE);
      map.put(ReflectionUtils.wrap(boolean[].class), BooleanArrayAdapter.INSTANCE);
      type = ReflectionUtils.wrap(Unit.class);
      Unit.INSTANCE.getClass();
      map.put(type, UnitSerializer.instance);
      // Void maps to the serializer for Nothing.
      map.put(ReflectionUtils.wrap(Void.class), NothingSerializer.INSTANCE);

      // The following types may be missing at runtime; they are registered only when present.
      try {
         // The unreachable throw keeps ClassNotFoundException reachable for the compiler. Java
         // rejects a catch for a checked exception the try body cannot throw.
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // If the class is absent at runtime, NoClassDefFoundError is caught and the type is
         // simply left out of the map. The remaining blocks follow the same rule.
         SerialModule durationType = ReflectionUtils.wrap(Duration.class);
         Duration.Companion.getClass();
         map.put(durationType, DurationIsoSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         map.put(ReflectionUtils.wrap(ULongArray.class), ULongArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         map.put(ReflectionUtils.wrap(UIntArray.class), UIntArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         map.put(ReflectionUtils.wrap(UShortArray.class), UShortArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         map.put(ReflectionUtils.wrap(UByteArray.class), UByteArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         SerialModule uuidType = ReflectionUtils.wrap(Uuid.class);
         Uuid.Companion.getClass();
         map.put(uuidType, UuidSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         SerialModule instantType = ReflectionUtils.wrap(Instant.class);
         // Reading Instant.MIN forces Instant to load, so a missing class fails here rather than
         // after the put.
         Instant min = Instant.MIN;
         map.put(instantType, InstantSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      // Entries put after build would not be in the registry.
      converters = map.build();
   }
}
