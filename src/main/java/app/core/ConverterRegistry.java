/*
 * Builds, once at class load, a lookup from Kotlin class references to serializer singletons and
 * publishes it through converters. It covers strings, primitives, their arrays, unsigned numbers,
 * Unit and Void. Each key is the KClass that ReflectionUtils.wrap returns for a Java class.
 * Duration, the unsigned arrays, Uuid and Instant each sit in their own try block, so a class that
 * fails to load drops only that entry. The map is filled inside the static initializer before
 * converters is assigned, so readers only ever see the finished map.
 */
package app.core;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.Unit;

public abstract class ConverterRegistry {
   /**
    * Raw map from KClass keys to serializer objects; it is assigned exactly once, at the end of
    * the static initializer.
    */
   public static final java.util.Map converters;

   static {
      // Kotlin's MapBuilder collects the entries; build() at the end marks the same instance
      // read-only, so later writes through converters are rejected.
      kotlin.collections.builders.MapBuilder map = new kotlin.collections.builders.MapBuilder();

      // Primitives are keyed by their primitive class (String aside), for example Character.TYPE
      // rather than Character.class, while arrays are keyed by their array class such as
      // char[].class.
      kotlin.reflect.KClass type = ReflectionUtils.wrap(String.class);
      // The getClass() calls on companion and holder singletons only dereference those objects;
      // their results are not used.
      kotlin.jvm.internal.StringCompanionObject.INSTANCE.getClass();
      map.put(type, StringSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Character.TYPE);
      InstanceHolder2.INSTANCE.getClass();
      map.put(type, CharSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(char[].class), kotlinx.serialization.internal.CharArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(Double.TYPE);
      EmptyHolder5.INSTANCE.getClass();
      map.put(type, DoubleSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(double[].class), kotlinx.serialization.internal.DoubleArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(Float.TYPE);
      DefaultInstance.INSTANCE.getClass();
      map.put(type, kotlinx.serialization.internal.FloatSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(float[].class), kotlinx.serialization.internal.FloatArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(Long.TYPE);
      EmptyHolder2.INSTANCE.getClass();
      map.put(type, LongSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(long[].class), kotlinx.serialization.internal.LongArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(kotlin.ULong.class);
      kotlin.ULong.Companion.getClass();
      map.put(type, ULongSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Integer.TYPE);
      kotlin.jvm.internal.IntCompanionObject.INSTANCE.getClass();
      map.put(type, kotlinx.serialization.internal.IntSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(int[].class), kotlinx.serialization.internal.IntArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(kotlin.UInt.class);
      kotlin.UInt.Companion.getClass();
      map.put(type, kotlinx.serialization.internal.UIntSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Short.TYPE);
      InstanceHolder.INSTANCE.getClass();
      map.put(type, kotlinx.serialization.internal.ShortSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(short[].class), kotlinx.serialization.internal.ShortArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(kotlin.UShort.class);
      kotlin.UShort.Companion.getClass();
      map.put(type, kotlinx.serialization.internal.UShortSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Byte.TYPE);
      EmptyHolder3.INSTANCE.getClass();
      map.put(type, ByteSerializer.INSTANCE);
      map.put(ReflectionUtils.wrap(byte[].class), kotlinx.serialization.internal.ByteArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(kotlin.UByte.class);
      kotlin.UByte.Companion.getClass();
      map.put(type, kotlinx.serialization.internal.UByteSerializer.INSTANCE);
      type = ReflectionUtils.wrap(Boolean.TYPE);
      SharedInstanceHolder.INSTANCE.getClass();
      map.put(type, BooleanAdapter.INSTANCE);
      map.put(ReflectionUtils.wrap(boolean[].class), kotlinx.serialization.internal.BooleanArraySerializer.INSTANCE);
      type = ReflectionUtils.wrap(Unit.class);
      Unit.INSTANCE.getClass();
      // Unit maps to UnitSerializer through its field named instance, unlike the INSTANCE fields
      // used elsewhere.
      map.put(type, UnitSerializer.instance);
      // Void.class is the key for the serializer of Kotlin's Nothing type.
      map.put(ReflectionUtils.wrap(Void.class), kotlinx.serialization.internal.NothingSerializer.INSTANCE);

      // The following types may be missing at runtime; they are registered only when present.
      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // If Duration or its serializer cannot be loaded, the error is caught and only this key
         // is missing; the following blocks still run.
         kotlin.reflect.KClass durationType = ReflectionUtils.wrap(kotlin.time.Duration.class);
         kotlin.time.Duration.Companion.getClass();
         map.put(durationType, kotlinx.serialization.internal.DurationSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // Each unsigned array type gets its own try block, so one absent class does not stop the
         // other three from registering.
         map.put(ReflectionUtils.wrap(kotlin.ULongArray.class), kotlinx.serialization.internal.ULongArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         map.put(ReflectionUtils.wrap(kotlin.UIntArray.class), kotlinx.serialization.internal.UIntArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         map.put(ReflectionUtils.wrap(kotlin.UShortArray.class), kotlinx.serialization.internal.UShortArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         map.put(ReflectionUtils.wrap(kotlin.UByteArray.class), kotlinx.serialization.internal.UByteArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // The Uuid entry is optional in the same way; its companion is referenced inside the try,
         // so a load failure there is caught as well.
         kotlin.reflect.KClass uuidType = ReflectionUtils.wrap(kotlin.uuid.Uuid.class);
         kotlin.uuid.Uuid.Companion.getClass();
         map.put(uuidType, kotlinx.serialization.internal.UuidSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // Both the Instant class and its MIN constant are touched inside the try, so a failure to
         // load either skips only this entry.
         kotlin.reflect.KClass instantType = ReflectionUtils.wrap(kotlin.time.Instant.class);
         kotlin.time.Instant min = kotlin.time.Instant.Companion.getMIN$kotlin_stdlib();
         map.put(instantType, InstantSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }

      // Seals the builder and publishes it; no entries are added after this point.
      converters = map.build();
   }
}
