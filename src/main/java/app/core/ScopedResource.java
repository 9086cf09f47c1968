/*
 * Closeable resource that runs a two-argument block as a suspending call, with a force flag.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface ScopedResource extends AutoCloseable {
    Object runScoped(boolean force, Function2 block, kotlin.coroutines.Continuation coroutine);
}
