package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Property reference named minute: get returns getMinute(), and set casts the value to Integer,
 * then calls setDepth.
 */
public final class MinuteProperty extends MutablePropertyReference1Impl {
    public static final MinuteProperty MINUTE_PROPERTY = new MinuteProperty(IntSlotAccessor.class, "minute", "getMinute()Ljava/lang/Integer;");

    @Override
    public final Object get(Object receiver) {
        return ((IntSlotAccessor) receiver).getMinute();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((IntSlotAccessor) receiver).setMinute((Integer) value);
    }

    public MinuteProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
