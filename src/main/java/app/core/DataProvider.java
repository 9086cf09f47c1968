/*
 * Declares a suspendable execute that takes a transform, plus a data accessor.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface DataProvider {
    Object execute(Function2 transform, kotlin.coroutines.Continuation continuation);

    Handler2 getData();
}
