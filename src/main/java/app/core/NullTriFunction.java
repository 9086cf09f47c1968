/*
 * Provides a shared three-argument Kotlin function that ignores its arguments and always returns
 * null.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class NullTriFunction implements Function3 {
    public static final NullTriFunction INSTANCE = new NullTriFunction();

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        return null;
    }
}
