/*
 * Defines the purchase states. The fixed ones are single NamedState objects in FlashModes, which
 * compare by identity because NamedState does not override equals, and print as their name.
 */
package app.core

/**
 * What the user owns: NONE, INVALID (a purchase failed its signature check), OVERRIDDEN (a status
 * stored by the app overrides the store), LIFETIME, or a subscription ([SubscriptionMonth],
 * [ByteKind]) named by its product id.
 */
abstract class SubscriptionState

class NamedState(private val name: String) : SubscriptionState() {
    override fun toString(): String = name
}

object FlashModes {
    @JvmField
    val NONE: SubscriptionState = NamedState("NONE")

    @JvmField
    val INVALID: SubscriptionState = NamedState("INVALID")

    @JvmField
    val OVERRIDDEN: SubscriptionState = NamedState("OVERRIDDEN")

    @JvmField
    val LIFETIME: SubscriptionState = NamedState("LIFETIME")
}
