package app.core;

import kotlinx.datetime.internal.DecimalFraction;

public interface IntSlotAccessor {
    void setNano(Integer value);

    Integer getNano();

    void setHour(Integer value);

    Integer getHour();

    Integer getSecond();

    void setSecond(Integer value);

    Meridiem getAmPm();

    void setMinute(Integer value);

    Integer getMinute();

    void setHourOfAmPm(Integer value);

    Integer getHourOfAmPm();

    void setAmPm(Meridiem result);

    default void applyValue(DecimalFraction value) {
        // A null value clears the nano, otherwise it stores value.get(9).
        setNano(value != null ? Integer.valueOf(value.fractionalPartWithNDigits(9)) : null);
    }

    /**
     * Returns null when nano is unset. Otherwise it wraps nano with the same 9.
     */
    default DecimalFraction toValue() {
        Number nano = getNano();
        if (nano != null) {
            return new DecimalFraction(nano.intValue(), 9);
        }
        return null;
    }
}
