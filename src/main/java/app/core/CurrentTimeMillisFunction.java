/*
 * Kotlin function-reference object for System.currentTimeMillis. Invoking the shared INSTANCE
 * returns the current wall-clock time in milliseconds, boxed as a Long.
 */
package app.core;

import kotlin.jvm.functions.Function0;


public final class CurrentTimeMillisFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    /**
     * Arity and flags are zero, and the name and signature for the reference come from the encoded
     * string table.
     */
    public static final CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction(0, System.class, StringDecoder.decode(-21480054631672L, TypeUtils.encodedStrings), StringDecoder.decode(-21557364043000L, TypeUtils.encodedStrings), 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
