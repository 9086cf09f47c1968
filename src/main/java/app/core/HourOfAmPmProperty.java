/*
 * Reflective, mutable property reference to hourOfAmPm on IntSlotAccessor; the single shared
 * instance forwards get and set to the accessor's getter and setter.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class HourOfAmPmProperty extends MutablePropertyReference1Impl {
    public static final HourOfAmPmProperty hourOfAmPmProperty = new HourOfAmPmProperty(
            IntSlotAccessor.class, "hourOfAmPm",
            "getHourOfAmPm()Ljava/lang/Integer;") ;

    @Override
    public final Object get(Object receiver) {
        return ((IntSlotAccessor) receiver).getHourOfAmPm();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((IntSlotAccessor) receiver).setHourOfAmPm((Integer) value);
    }

    public HourOfAmPmProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

}
