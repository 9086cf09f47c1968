/*
 * An ExceptionState subclass that looks up the memory offset of its volatile _resumed$volatile
 * field through UnsafeAccess when the class loads, and keeps it in resumedOffset.
 */
package app.core;

public final class ErrorResult
extends ExceptionState {
    public static final long resumedOffset;

    static {
        try {
            resumedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ErrorResult.class.getDeclaredField("_resumed$volatile"));
        }
        catch (Throwable throwable) {
            // If the lookup fails, the throwable is rethrown unchecked from the static
            // initializer, so class initialization fails.
            throw ErrorResult.rethrowUnchecked(throwable);
        }
    }

    private volatile int _resumed$volatile;

    public ErrorResult(Throwable throwable, boolean bl) {
        super(throwable, bl);
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
