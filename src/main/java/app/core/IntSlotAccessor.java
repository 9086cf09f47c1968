package app.core;

import kotlinx.datetime.internal.DecimalFraction;

public interface IntSlotAccessor {
    void setLimit(Integer value);

    Integer getLimit();

    void setWidth(Integer value);

    Integer getWidth();

    Integer getHeight();

    void setHeight(Integer value);

    Meridiem getResult();

    void setDepth(Integer value);

    Integer getDepth();

    void setScale(Integer value);

    Integer getScale();

    void setResult(Meridiem result);

    default void applyValue(DecimalFraction value) {
        // A null value clears the limit, otherwise it stores value.get(9).
        setLimit(value != null ? Integer.valueOf(value.fractionalPartWithNDigits(9)) : null);
    }

    /**
     * Returns null when limit is unset. Otherwise it wraps limit with the same 9.
     */
    default DecimalFraction toValue() {
        Number limit = getLimit();
        if (limit != null) {
            return new DecimalFraction(limit.intValue(), 9);
        }
        return null;
    }
}
