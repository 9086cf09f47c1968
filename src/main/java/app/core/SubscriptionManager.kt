package app.core

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

/** The screens' access to the purchase: the state of [billing] and its billing flow. */
class SubscriptionManager(@JvmField val billing: BillingClientImpl) {
    @JvmField
    val purchaseStateFlow: StateFlow<SubscriptionState> = billing._purchaseHistory

    val subscriptionStatus: StateFlow<SubscriptionState>
        get() = purchaseStateFlow

    fun launchBillingFlow(activity: Activity, sku: String) = billing.launchBillingFlow(activity, sku)
}
