package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OffsetMinutesOfHourProperty extends MutablePropertyReference1Impl {
   /**
    * Shared property for SettingsSnapshot.minor; get and set use the field directly,
    * and the value may be null because it is an Integer.
    */
   public static final OffsetMinutesOfHourProperty OFFSET_MINUTES_OF_HOUR = new OffsetMinutesOfHourProperty(SettingsSnapshot.class, "offsetMinutesOfHour", "getOffsetMinutesOfHour()Ljava/lang/Integer;");

   public OffsetMinutesOfHourProperty(final Class owner, final String name, final String signature) {
      super(owner, name, signature, 0);
   }

   @Override
   public Object get(final Object receiver) {
      return ((SettingsSnapshot)receiver).minor;
   }

   @Override
   public void set(final Object receiver, final Object value) {
      ((SettingsSnapshot)receiver).minor = (Integer)value;
   }
}
