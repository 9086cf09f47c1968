package app.core;

public final class DayOfWeekProperty extends PropertyReference2 {
    /**
     * Shared reference to dayOfWeek; the signature is the JVM descriptor of a getter returning
     * Integer.
     */
    public static final DayOfWeekProperty DAY_OF_WEEK = new DayOfWeekProperty(DayOfWeekHolder.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;");

    public DayOfWeekProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object o) {
        return ((DayOfWeekHolder) o).getDayOfWeek();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((DayOfWeekHolder) receiver).setDayOfWeek((Integer) value);
    }
}
