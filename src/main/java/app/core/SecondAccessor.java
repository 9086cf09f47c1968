/*
 * Kotlin mutable property reference to the second property of IntSlotAccessor: get and set cast
 * the receiver and forward to getSecond and setSecond, and SECOND is the shared instance.
 */
package app.core;

public final class SecondAccessor extends kotlin.jvm.internal.MutablePropertyReference1Impl {
    public SecondAccessor(Class ownerClass, String name, String signature) {
        super(ownerClass, name, signature, 0);
    }

    public static final SecondAccessor SECOND = new SecondAccessor(IntSlotAccessor.class, "second", "getSecond()Ljava/lang/Integer;");

    @Override
    public final Object get(Object receiver) {
        return ((IntSlotAccessor) receiver).getSecond();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((IntSlotAccessor) receiver).setSecond((Integer) value);
    }
}
