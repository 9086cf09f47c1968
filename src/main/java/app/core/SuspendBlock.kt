/*
 * Each branch casts block and payload to the types its kind needs, so a mismatched pairing fails
 * with ClassCastException only at collection. Kinds 0 and 1 run their action on a ScopeImpl over
 * the same collector and context, cancelling it in a finally block, and kinds 2 and 3 treat a null
 * from BoundsChecker.catchFailure as a clean upstream.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow source whose behaviour is selected by [kind]: 0 runs a completion action after the
 * upstream, 1 runs a start action before it, 2 hands upstream failures to a handler,
 * 3 retries the upstream, 4 collects until the forwarding sink aborts, and any other
 * kind collects a subscription source.
 */
class SuspendBlock(
    @JvmField val block: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : FlowSource {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val holder = payload as SuspendFunctionHolder
                try {
                    (block as SuspendCall2).collect(collector)
                } catch (e: Throwable) {
                    // The holder sees the failure through a ThrowingSink, then the original
                    // exception propagates unchanged, so the completion step below is skipped.
                    FlowErrors.invokeSafely(ThrowingSink(e), holder, e)
                    throw e
                }
                val scope = ScopeImpl(collector, coroutineContext)
                try {
                    // Reached only after the upstream finished normally, so null stands where a
                    // failure would be.
                    holder.run(scope, null)
                } finally {
                    scope.cancel()
                }
            }
            1 -> {
                // The start action's emissions reach the downstream before any upstream value, and
                // its scope is cancelled before the upstream starts.
                val scope = ScopeImpl(collector, coroutineContext)
                try {
                    (block as FlowWrapper).collect(scope)
                } finally {
                    scope.cancel()
                }
                (payload as FlowSource).collect(collector)
            }
            2 -> {
                val cause = BoundsChecker.catchFailure(block as FlowSource, collector)
                if (cause != null) {
                    (payload as ExceptionThrower).transform(collector, cause)
                }
            }
            3 -> {
                // Collects again as long as the predicate accepts the attempt number; otherwise rethrows.
                var attempt = 0L
                do {
                    // Reset on every pass, so a pass that ends without failure stops the loop.
                    var retry = false
                    val cause = BoundsChecker.catchFailure(block as RetrySource, collector)
                    if (cause != null) {
                        // The first failure is checked with attempt 0 and, if accepted, the next
                        // with 1; a refusal rethrows that failure.
                        val accepted = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                            val predicate = RetryPredicate(4, continuation)
                            predicate.attempt = attempt
                            predicate.invokeSuspend(Unit)
                        } as Boolean
                        if (!accepted) throw cause
                        retry = true
                        attempt++
                    }
                } while (retry)
            }
            4 -> {
                val forwarding = ForwardingSink(payload as CollectAction, 2, collector)
                try {
                    (block as SuspendBlock).collect(forwarding)
                } catch (e: FlowAbortException) {
                    // Only an abort raised by this sink counts as a normal stop, and ensureActive
                    // still rethrows if the coroutine was cancelled.
                    if (e.owner !== forwarding) throw e
                    ContextUtils.ensureActive(coroutineContext)
                }
            }
            else -> {
                (block as QueueSubscription).source.collect(
                    CoroutineScope0(collector, payload as SubscriptionManager),
                )
            }
        }
    }
}
