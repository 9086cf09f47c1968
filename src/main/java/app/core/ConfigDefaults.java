/*
 * Builds the shared LABELS value once, when the class is first initialized, and in the same static
 * block calls getProperty on the day-of-week and day-of-year properties.
 */
package app.core;

public abstract class ConfigDefaults {
    public static final LabeledDigits LABELS;

    static {
        ValueProviders provider;
        LABELS = new LabeledDigits(new ListProperty(provider = ValueProviders.INSTANCE, provider.getProperty()), 31, null, 56);
        DayOfWeekProperty.DAY_OF_WEEK.getProperty();
        DayOfYearProperty.DAY_OF_YEAR.getProperty();
    }
}
