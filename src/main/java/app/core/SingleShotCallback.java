/*
 * Wraps a callback as a coroutine job node that runs it at most once. A flag is switched through
 * Unsafe compare-and-swap at a field offset found at class load.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class SingleShotCallback extends JobNode {
    public static final long invokedOffset;
    private volatile int _invoked$volatile = 0;
    public final Function1 callback;

    public SingleShotCallback(Function1 callback){
        this.callback = callback;
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        // Only the call that moves the flag from 0 to 1 runs the callback; later or concurrent
        // calls do nothing.
        if(UnsafeAccess.UNSAFE.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            this.callback.invoke(cause);
        }
    }

    static {
        try {
            // The field is looked up by its name, so renaming _invoked$volatile makes class
            // initialization fail.
            invokedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(SingleShotCallback.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Passes the checked lookup exception out of the static initializer unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
