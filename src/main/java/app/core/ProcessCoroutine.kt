/*
 * Suspend extensions on ProducerCollector. One forwards a value to scope.process; the other
 * collects the flow into a FlowCollector1 that starts with an empty value slot.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

private suspend fun <T, R> ProducerCollector<T, R>.processVariant0(downstream: Downstream<R>, value: T) {
    this.scope.process(downstream, value)
}

private suspend fun <T, R> ProducerCollector<T, R>.processVariant1(downstream: Downstream<R>, value: CoroutineScope) {
    flow.collect(FlowCollector1(collector = MutableValue<T?>(null), scope = value, owner = this, downstream = downstream))
}
