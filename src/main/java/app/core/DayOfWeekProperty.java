/*
 * Implements a Kotlin mutable property reference to dayOfWeek on DayOfWeekHolder, reading and
 * writing through the holder's getter and setter. A single shared instance, DAY_OF_WEEK, carries
 * the getter's JVM signature.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class DayOfWeekProperty extends MutablePropertyReference1Impl {
    public static final DayOfWeekProperty DAY_OF_WEEK = new DayOfWeekProperty(DayOfWeekHolder.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;");

    public DayOfWeekProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

    @Override
    public final Object get(Object o) {
        return ((DayOfWeekHolder) o).getDayOfWeek();
    }

    /**
     * The value must be an Integer or null; any other type throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((DayOfWeekHolder) receiver).setDayOfWeek((Integer) value);
    }
}
