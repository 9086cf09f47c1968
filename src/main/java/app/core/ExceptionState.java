/*
 * Wraps a throwable with a handled flag kept as an int in a volatile field. The flag is 1 for true
 * and 0 for false. The field's memory offset is looked up once, at class load through
 * UnsafeAccess, and stored in HANDLED_OFFSET.
 */
package app.core;

public class ExceptionState {
    public static final long HANDLED_OFFSET;
    public final Throwable throwable;
    private volatile int _handled$volatile;

    static {
        try {
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ExceptionState.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable th) {
            // Any failure of the offset lookup is rethrown as is, which makes class initialization
            // fail.
            throw sneakyThrow(th);
        }
    }

    public ExceptionState(Throwable th, boolean z) {
        this.throwable = th;
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.throwable + ']';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
