/*
 * Exposes one BillingClientImpl to the screens: its purchase flow under two names, its billing
 * launch, and a credential manager for sign-in.
 */
package app.core

import android.app.Activity
import androidx.credentials.CredentialManager
import kotlinx.coroutines.flow.StateFlow

/** The screens' access to the purchase: the state of [billing], its billing flow, and Google sign-in. */
class SubscriptionManager(@JvmField val billing: BillingClientImpl) {
    @JvmField
    val purchaseStateFlow: StateFlow<SubscriptionState> = billing._purchaseHistory

    val subscriptionStatus: StateFlow<SubscriptionState>
        get() = purchaseStateFlow

    /**
     * The CredentialManager is created from the billing client's context on the first read of
     * value and reused after that.
     */
    @JvmField
    val signInHelper: Lazy<CredentialManager> = lazy { GoogleSignIn.create(billing.context) }

    fun launchBillingFlow(activity: Activity, sku: String) = billing.launchBillingFlow(activity, sku)
}
