package com.valdanex.cashreader.subscription

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.core.BillingClientImpl
import app.core.FlashModes
import app.core.GeneratedComponentManager
import app.core.SingletonComponentImpl
import app.core.StringDecoder
import app.core.StringTable
import app.core.SubscriptionClickListener
import app.core.SubscriptionManager
import app.core.SubscriptionState
import app.core.TransitionActivity
import app.core.collectSubscriptions
import com.valdanex.cashreader.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The full version's offer: subscribe, manage the subscription, or redeem a code. */
class SubscriptionActivity : TransitionActivity(0) {
    val subscriptionManager: SubscriptionManager by lazy {
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        component.subscriptionManagerProvider.get() as SubscriptionManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.subscription_title)
        findViewById<View>(R.id.buttonBuyLifetime).setOnClickListener(SubscriptionClickListener(this, 0))
        findViewById<View>(R.id.buttonBuyMonthly).setOnClickListener(SubscriptionClickListener(this, 3))
        findViewById<View>(R.id.buttonBuyYearly).setOnClickListener(SubscriptionClickListener(this, 4))
        findViewById<View>(R.id.buttonManage).setOnClickListener(SubscriptionClickListener(this, 1))
        findViewById<View>(R.id.buttonRedeem).setOnClickListener(SubscriptionClickListener(this, 2))
        collectSubscriptions()
        // The prices shown are those of the store's products as this screen opens.
        lifecycleScope.launch {
            if (subscriptionManager.billing.waitForConnection()) {
                subscriptionManager.billing.refreshProductDetails()
                updateState(subscriptionManager.purchaseStateFlow.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateState(subscriptionManager.purchaseStateFlow.value)
    }

    /** Shows the state and, on each buy button, the product's price once the store has listed it. */
    fun updateState(state: SubscriptionState) {
        findViewById<TextView>(R.id.subscriptionState).text = getString(stateName(state))
        showPrice(R.id.buttonBuyLifetime, R.string.subscription_buy_lifetime, -11017514298616L)
        showPrice(R.id.buttonBuyMonthly, R.string.subscription_buy_monthly, -10811355868408L)
        showPrice(R.id.buttonBuyYearly, R.string.subscription_buy_yearly, -10905845148920L)
    }

    private fun showPrice(button: Int, label: Int, productId: Long) {
        val details = subscriptionManager.billing.productCache[StringDecoder.decode(productId, StringTable.keys)]
        val price = details?.let { BillingClientImpl.formatPrice(it) } ?: getString(R.string.subscription_price_unknown)
        findViewById<Button>(button).text = getString(label, price)
    }

    companion object {
        @JvmField
        val STATE_NONE = 0

        /** The name of a subscription state, as the screens show it. */
        @JvmStatic
        fun stateName(state: SubscriptionState): Int = when {
            state == FlashModes.NONE -> R.string.subscription_state_none
            state == FlashModes.INVALID -> R.string.subscription_state_invalid
            state == FlashModes.OVERRIDDEN -> R.string.subscription_state_code
            state == FlashModes.LIFETIME -> R.string.subscription_state_lifetime
            else -> R.string.subscription_state_subscribed
        }
    }
}
