package app.core;

/**
 * Property reference named minute: get returns getDepth(), and set casts the value to Integer,
 * then calls setScale.
 */
public final class MinuteProperty extends PropertyReference2 {
    public static final MinuteProperty MINUTE_PROPERTY = new MinuteProperty(IntSlotAccessor.class, "minute", "getMinute()Ljava/lang/Integer;");

    @Override // app.core.PropertyReference2
    public final Object get(Object receiver) {
        return ((IntSlotAccessor) receiver).getDepth();
    }

    @Override // app.core.PropertyReference2
    public final void set(Object receiver, Object value) {
        ((IntSlotAccessor) receiver).setScale((Integer) value);
    }

    public MinuteProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
