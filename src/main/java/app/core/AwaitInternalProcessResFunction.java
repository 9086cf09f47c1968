/*
 * A singleton three-argument function reference bound to JobSupport's
 * onAwaitInternalProcessResFunc. invoke ignores its first two arguments, rethrows the cause held
 * in a FailedResult, and returns any other third argument unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.JobSupport;

public final class AwaitInternalProcessResFunction extends FunctionReferenceImpl implements Function3 {
    public static final AwaitInternalProcessResFunction INSTANCE = new AwaitInternalProcessResFunction(3, JobSupport.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public AwaitInternalProcessResFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A failed result rethrows its stored exception; any other result is passed through
        if (obj3 instanceof FailedResult) {
            throw sneakyThrow(((FailedResult) obj3).cause);
        }
        return obj3;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause. The method never returns, so the throw at its call site only marks that path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
