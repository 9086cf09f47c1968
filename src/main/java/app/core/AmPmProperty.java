/*
 * Mutable property reference for the amPm slot of IntSlotAccessor. get reads through getAmPm and
 * set writes through setAmPm, casting the receiver and the value.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class AmPmProperty extends MutablePropertyReference1Impl {
    public static final AmPmProperty INSTANCE = new AmPmProperty(IntSlotAccessor.class, "amPm", "getAmPm()Lkotlinx/datetime/format/AmPmMarker;");

    @Override
    public final Object get(Object obj) {
        return ((IntSlotAccessor) obj).getAmPm();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((IntSlotAccessor) obj).setAmPm((Meridiem) obj2);
    }

    /**
     * Forwards the class, name and signature to the superclass with flags 0.
     */
    public AmPmProperty(Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }
}
