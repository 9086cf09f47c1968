/*
 * Wraps a SubscriptionSource and an enabled flag and drives a billing refresh. runAll drops any
 * pending reconnect job, resets the attempt count when enabled, and refreshes product details. On
 * failure it schedules one delayed connect from retryDelays, or logs once the table runs out. On
 * success it queries and processes purchases concurrently in the caller's scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeatureSyncJob internal constructor(
    private val callback: SubscriptionSource,
    private val enabled: Boolean,
    private val function: (SubscriptionSource) -> Unit,
) {

    suspend operator fun invoke() = callback.subscribe(enabled) { function(callback) }

    suspend fun loadAll(
        host: ComponentHost,
        keys: LinkedHashSet<String>,
    ) = host.loader().loadAsync(keys, enabled).await()

    suspend fun runAll(
        scope: CoroutineScope,
        store: BillingConnector,
    ) {
        val first = BillingConnector.retryDelays
        val handle: Job? = store.lastResult
        // Cancelling before clearing stops an earlier scheduled connect from running alongside
        // this pass.
        handle?.cancel()
        store.lastResult = null
        if (enabled) {
            store.reconnectAttempts = 0
        }
        val next: Boolean = store.refreshProductDetails()
        if (!next) {
            // The attempt count indexes the delay table, so with three delays attempts 0 to 2 give
            // a delay and attempt 3 gives null.
            val slot = first.getOrNull(store.reconnectAttempts)
            if (slot == null) {
                Logger.tree.log(StringDecoder.decode(-10497823255800L, Internals.stringTable))
            } else {
                // Counting up before launching makes the next failure pick the following delay.
                store.reconnectAttempts++
                // Retry after the next delay from the table
                store.lastResult = store.scope.launch {
                    delay(slot)
                    store.connect(false)
                }
            }
            return
        }
        val loggers = listOf(
            scope.async {
                store.queryPurchases()
            },
            scope.async {
                store.processPurchases()
            },
        )
        // Waits for both tasks, and if either one fails, awaitAll throws that failure to the
        // caller.
        loggers.awaitAll()
    }
}
