/*
 * Three shared LabeledDigits specs, for the hour, minute-of-hour and second parts of an offset.
 * Each is bound to its property and that property's name.
 */
package app.core;

public abstract class RequestSpecs {

    public static final LabeledDigits STANDARD_SPEC;

    public static final LabeledDigits FOUR_HOUR_SPEC;

    public static final LabeledDigits PRIMARY_SPEC;

    static {
        // A single defaults object serves all three specs. Each spec passes 8, with 18 given for
        // hours and 59 for minutes and seconds.
        DigitsDefaults defaults = new DigitsDefaults();
        STANDARD_SPEC = new LabeledDigits(new ValueType(OffsetHoursProperty.INSTANCE, OffsetHoursProperty.INSTANCE.getName()), 18, defaults, 8);
        FOUR_HOUR_SPEC = new LabeledDigits(new ValueType(OffsetMinutesOfHourProperty.INSTANCE, OffsetMinutesOfHourProperty.INSTANCE.getName()), 59, defaults, 8);
        PRIMARY_SPEC = new LabeledDigits(new ValueType(OffsetSecondsProperty.instance, OffsetSecondsProperty.instance.getName()), 59, defaults, 8);
    }
}
