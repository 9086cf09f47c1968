/*
 * Removes one subscriber from a hub's queue, closes its chain and clears the hub's current slot if
 * it is current, and runs its onCancel callback.
 */
package app.core

internal class SubscriptionCanceller(
    private val hub: SubscriptionHub,
    private val subscriber: Subscription,
) : Cancellable4 {
    override fun cancel() {
        val hub = this.hub
        hub.queue.remove(this.subscriber)
        if (hub.current == this.subscriber) {
            val chain = this.subscriber.chain
            if (Chain.isDone(3)) {
                chain.toString()
            }
            chain.close()
            hub.current = null
        }
        this.subscriber.cancellers.remove(this)
        val onCancel = this.subscriber.onCancel
        if (onCancel != null) {
            onCancel.invoke()
        }
        // Cleared so a second cancel skips the callback.
        this.subscriber.onCancel = null
    }
}
