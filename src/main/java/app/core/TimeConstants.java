/*
 * Builds shared format components for time-of-day fields: digit fields for hours, minutes and
 * seconds, each tied to its property and name, and a fraction component for nanoseconds.
 */
package app.core;

public abstract class TimeConstants {
   public static final LabeledDigits hours;
   public static final LabeledDigits minutes;
   public static final LabeledDigits seconds;
   public static final DecimalFraction nanoseconds;

   static {
      // The second argument is 23 for hours and 59 for minutes and seconds; the fourth is 56 for
      // hours and minutes but 40 for seconds.
      hours = new LabeledDigits(new ValueType(HourProperty.HOUR, HourProperty.HOUR.getName()), 23, (String)null, 56);
      minutes = new LabeledDigits(new ValueType(MinuteProperty.MINUTE_PROPERTY, MinuteProperty.MINUTE_PROPERTY.getName()), 59, (String)null, 56);
      seconds = new LabeledDigits(new ValueType(SecondProperty.SECOND, SecondProperty.SECOND.getName()), 59, (String)null, 40);
      // Nanoseconds use a literal name, a BoundedValue from 0 to 9 and 10 as the last argument.
      nanoseconds = new DecimalFraction(new ValueType(NanosecondProperty.NANOSECOND, "nanosecond"), new BoundedValue(0, 9), 10);
      // Each getClass call throws NullPointerException on a null name, and touching these objects
      // initializes their classes within this static block.
      AmPmProperty.INSTANCE.getName().getClass();
      HourOfAmPmProperty.hourOfAmPmProperty.getName().getClass();
   }
}
