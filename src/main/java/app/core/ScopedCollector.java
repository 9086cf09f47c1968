package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Both calls take the caller's continuation as their last argument.
 */
public interface ScopedCollector extends SuspendFetcher {

    // Abstract.

    Object collectWith(
            FlowHandle flow,
            Function2 action,
            SuspendLambda $completion
    );
    Object awaitValue(
            SuspendLambda $completion
    );
}
