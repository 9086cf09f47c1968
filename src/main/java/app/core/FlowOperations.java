/*
 * Declares five operations on a value stream: awaiting a result, getting its channel, collecting
 * once, producing values and mapping them. Three of them take a continuation.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FlowOperations {
    Object awaitResult(ContinuationBase continuation);

    ValueFlow getChannel();

    Object collectOnce(ApplyCameraStateLambda collector);

    Object produceValue(Function2 block, ContinuationBase continuation);

    Object mapValues(Function1 block, ContinuationBase continuation);
}
