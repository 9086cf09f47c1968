/*
 * A function reference to ReceiveChannel.processResultSelectReceive with arity 3. It passes a
 * received value through unchanged, unless that value is the CLOSED marker, in which case it
 * throws the channel's close cause.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ResultSelectReceiveFunction extends FunctionReference implements Function32 {
    /**
     * The constructor arguments are the arity, owner class, member name, JVM signature and flags,
     * as passed to FunctionReference.
     */
    public static final ResultSelectReceiveFunction INSTANCE = new ResultSelectReceiveFunction(3, ReceiveChannel.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public ResultSelectReceiveFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object channel, Object obj, Object value) {
        try {
            ReceiveChannel ghostKBHelper = (ReceiveChannel) channel;
            AtomicLongFieldUpdater atomicLongFieldUpdater = ReceiveChannel.updater;
            ghostKBHelper.getClass();
            // Compares by identity against the marker object, so only that exact instance counts
            // as closed.
            if (value == ChannelMarker.CLOSED) {
                throw ghostKBHelper.closeCause();
            }
            return value;
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it, checked or not. The return of
            // sneakyThrow never completes normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
