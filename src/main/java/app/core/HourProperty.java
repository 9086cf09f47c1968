/*
 * Kotlin property reference for IntSlotAccessor.hour. get and set cast the receiver to
 * IntSlotAccessor and forward to getHour and setHour. set needs an Integer or null value, and any
 * other type throws ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class HourProperty extends MutablePropertyReference1Impl {
    public static final HourProperty INSTANCE = new HourProperty(IntSlotAccessor.class, "hour", "getHour()Ljava/lang/Integer;");

    @Override
    public final Object get(Object obj) {
        return ((IntSlotAccessor) obj).getHour();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((IntSlotAccessor) obj).setHour((Integer) obj2);
    }

    public HourProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
