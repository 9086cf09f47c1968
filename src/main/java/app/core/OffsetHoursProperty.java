/*
 * Kotlin mutable property reference for a SettingsSnapshot's offsetHours; reads and writes go to
 * its major field as an Integer.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OffsetHoursProperty extends MutablePropertyReference1Impl {
    public static final OffsetHoursProperty OFFSET_HOURS = new OffsetHoursProperty(SettingsSnapshot.class, "offsetHours", "getOffsetHours()Ljava/lang/Integer;");

    @Override
    public Object get(Object obj) {
        // The receiver is cast to SettingsSnapshot, so any other object throws ClassCastException.
        return ((SettingsSnapshot) obj).major;
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((SettingsSnapshot) obj).major = (Integer) obj2;
    }

    public OffsetHoursProperty(Class clazz, String str, String str2) {
        super(clazz, str, str2, 0);
    }
}
