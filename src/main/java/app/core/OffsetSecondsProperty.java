/*
 * Kotlin mutable property reference for SettingsSnapshot's offsetSecondsOfMinute, reading and
 * writing the snapshot's patch field directly.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OffsetSecondsProperty extends MutablePropertyReference1Impl {
    public static final OffsetSecondsProperty instance = new OffsetSecondsProperty(SettingsSnapshot.class, "offsetSecondsOfMinute", "getOffsetSecondsOfMinute()Ljava/lang/Integer;");

    public OffsetSecondsProperty(Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a SettingsSnapshot, or the cast throws ClassCastException.
        return ((SettingsSnapshot) obj).patch;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((SettingsSnapshot) obj).patch = (Integer) obj2;
    }
}
