package app.core;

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

    default void applyValue(BoundedValue value) {
        // A null value clears the height, otherwise it stores value.get(9).
        setHeight(value != null ? Integer.valueOf(value.get(9)) : null);
    }

    /**
     * Returns null when limit is unset. Otherwise it wraps limit with the same 9.
     */
    default BoundedValue toValue() {
        Number limit = getLimit();
        if (limit != null) {
            return new BoundedValue(limit.intValue(), 9);
        }
        return null;
    }
}
