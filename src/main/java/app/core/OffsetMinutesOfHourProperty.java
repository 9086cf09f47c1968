package app.core;

public final class OffsetMinutesOfHourProperty extends PropertyReference2 {
   /**
    * Shared property for SettingsSnapshot.offsetMinutesOfHour; get and set use the field directly,
    * and the value may be null because it is an Integer.
    */
   public static final OffsetMinutesOfHourProperty OFFSET_MINUTES_OF_HOUR = new OffsetMinutesOfHourProperty(SettingsSnapshot.class, "offsetMinutesOfHour", "getOffsetMinutesOfHour()Ljava/lang/Integer;");

   public OffsetMinutesOfHourProperty(final Class owner, final String name, final String signature) {
      super(owner, name, signature);
   }

   @Override
   public Object get(final Object receiver) {
      return ((SettingsSnapshot)receiver).offsetMinutesOfHour;
   }

   @Override
   public void set(final Object receiver, final Object value) {
      ((SettingsSnapshot)receiver).offsetMinutesOfHour = (Integer)value;
   }
}
