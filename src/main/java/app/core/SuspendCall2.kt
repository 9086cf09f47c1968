package app.core

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow source whose behaviour is selected by [kind]: 0 to 2 forward through a [CoroutineScope0],
 * 3 runs a block on a [ScopeImpl], and any other kind combines an array of sources.
 */
class SuspendCall2(
    @JvmField val kind: Int,
    @JvmField val block: Any?,
) : FlowSource {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0 to 2 differ only in the mode given to the forwarding scope.
            0 -> (block as SuspendCall2Source).collect(CoroutineScope0(collector, 0))
            1 -> (block as SuspendCall2Source).collect(CoroutineScope0(collector, 1))
            2 -> (block as FlowSource).collect(CoroutineScope0(collector, 2))
            3 -> {
                // The block emits through this scope bound to the caller's context.
                val scope = ScopeImpl(collector, coroutineContext)
                try {
                    (block as suspend (ScopeImpl) -> Any?).invoke(scope)
                } finally {
                    // The scope is cancelled whether the block returns or throws.
                    scope.cancel()
                }
            }
            else -> {
                val upstreams = block as Array<FlowSource>
                // The same upstream array feeds both the factory and the combining block, so their
                // sizes always match.
                val factory = ArraySupplier(4, upstreams)
                val transform = CombineTransform(3, null)
                val body = CombineBlock(upstreams, factory, transform, collector, null)
                // Runs the combining block in its own scope coroutine, started undispatched.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = FlowScopeCoroutine(continuation.context, continuation)
                    // The body starts at once on the current thread and runs until its first
                    // suspension.
                    CoroutineStarts.startUndispatched(coroutine, true, coroutine, body)
                }
            }
        }
    }
}
