/*
 * Named callable reference whose name is the runtime simple class name of the owner object, not a
 * stored string.
 */
package app.core;

public final class NamedException extends LazyFunction {
    @Override
    public final String getName() {
        return owner.getClass().getSimpleName();
    }

    public NamedException(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
