/*
 * Tests BillingClientImpl's entitlement state and SubscriptionActivity against the PlayBilling
 * client. settled waits for the client's coroutine jobs, so work started by construction or by a
 * service update has finished before state is read. Purchases are JSON with the fields Play
 * Billing's Purchase reads. The product ids are decoded strings used as they stand. The state test
 * walks the rules in order: monthly, then yearly alongside it, then invalid purchases, then
 * lifetime, then a stored override.
 */
package com.valdanex.cashreader.subscription

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.core.BillingClientImpl
import app.core.ByteKind
import app.core.DeviceInfo
import app.core.FlashModes
import app.core.LiveConfig
import app.core.PlayBilling
import app.core.SecurePrefsStore
import app.core.StringDecoder
import app.core.SubscriptionMonth
import com.android.billingclient.api.Purchase
import com.valdanex.cashreader.R
import com.valdanex.cashreader.code.CodeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val lifetime = StringDecoder.decode(-11017514298616L, null)
    private val monthly = StringDecoder.decode(-10811355868408L, null)
    private val yearly = StringDecoder.decode(-10905845148920L, null)
    private val subs = StringDecoder.decode(-10996039462136L, null)

    private fun settled(client: BillingClientImpl) = client.also {
        // Joins only the children present at the call, so it is called again after a service
        // update to wait for the jobs that update starts; !! fails if the scope has no Job.
        runBlocking { it.coroutineScope.coroutineContext[Job]!!.children.forEach { job -> job.join() } }
    }

    /**
     * purchaseState 1 is Play Billing's value for a purchased item; the token is derived from the
     * product id, so each is distinct.
     */
    private fun purchase(productId: String, acknowledged: Boolean = true) = JSONObject()
        .put("productId", productId).put("purchaseToken", "token-$productId")
        .put("purchaseState", 1).put("acknowledged", acknowledged)

    // The state rules begin behind the signature check: these purchases stand as verified.
    private fun signed(json: JSONObject) = Purchase(json.toString(), "")

    @Test
    fun updateStateGivesTheStateOfEachPurchaseKindAndCachesIt() {
        val store = SecurePrefsStore(app, DeviceInfo(app))
        val client = settled(BillingClientImpl(app, store))
        // A new client with no purchases reports NONE, and the free-version gate stays closed.
        assertEquals(FlashModes.NONE, client._purchaseHistory.value)
        assertFalse(client.isPurchaseHistoryReady())

        // Purchases go straight into the cache and updateState recomputes the state from it.
        client.purchasesCache[monthly] = signed(purchase(monthly))
        client.updateState()
        assertEquals(SubscriptionMonth(monthly), client._purchaseHistory.value)
        client.purchasesCache[yearly] = signed(purchase(yearly))
        client.updateState()
        // With both monthly and yearly cached, the yearly purchase gives the state.
        assertEquals(ByteKind(yearly), client._purchaseHistory.value)
        client.hasInvalidPurchases = true
        client.updateState()
        // While hasInvalidPurchases is set, the state is INVALID whatever is cached.
        assertEquals(FlashModes.INVALID, client._purchaseHistory.value)
        client.hasInvalidPurchases = false
        client.purchasesCache[lifetime] = signed(purchase(lifetime))
        client.updateState()
        assertEquals(FlashModes.LIFETIME, client._purchaseHistory.value)

        // The entitlement is cached: a new client starts with it, and the free-version gate opens
        // (Play's service is kept away, or its answer would replace the cache).
        PlayBilling.available = false
        try {
            // Built on the same store, so it starts from the cached LIFETIME state.
            val restarted = BillingClientImpl(app, store)
            assertEquals(FlashModes.LIFETIME, restarted._purchaseHistory.value)
            assertTrue(restarted.isPurchaseHistoryReady())
        } finally {
            // Restored in finally, so later tests still see the service even if an assertion
            // fails.
            PlayBilling.available = true
        }

        // The active status under the store's alias key makes updateState report OVERRIDDEN even
        // with purchases cached.
        store.prefs.edit().putString(store.aliasKey, LiveConfig.ACTIVE_STATUS).commit()
        client.updateState()
        assertEquals(FlashModes.OVERRIDDEN, client._purchaseHistory.value)
    }

    @Test
    fun aPurchaseThatFailsTheSignatureCheckLeavesTheUserUnpaid() {
        val client = settled(BillingClientImpl(app, SecurePrefsStore(app, DeviceInfo(app))))
        val service = PlayBilling.client!!
        // This purchase arrives through the service rather than the cache; once its work settles
        // the state is still NONE and nothing was acknowledged.
        service.setPurchases(subs, purchase(monthly, acknowledged = false))
        settled(client)
        assertEquals(FlashModes.NONE, client._purchaseHistory.value)
        assertFalse(client.isPurchaseHistoryReady())
        assertTrue(service.acknowledged.isEmpty())
    }

    @Test
    fun theScreenShowsPricesAndBuyManageAndRedeemDoWhatTheListenerSays() {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // The billing work is waited for and the current purchase state applied by hand, so the
        // buttons show store prices before they are read.
        settled(activity.subscriptionManager.billing)
        activity.updateState(activity.subscriptionManager.purchaseStateFlow.value)
        // A price from the store is shown: the buttons no longer say the price is unknown.
        val unknown = app.getString(R.string.subscription_price_unknown)
        assertNotEquals(app.getString(R.string.subscription_buy_monthly, unknown), activity.findViewById<Button>(R.id.buttonBuyMonthly).text.toString())
        assertNotEquals(app.getString(R.string.subscription_buy_lifetime, unknown), activity.findViewById<Button>(R.id.buttonBuyLifetime).text.toString())

        // The monthly button starts a billing flow that the service keeps as lastFlow; the shown
        // state stays none, since nothing was bought.
        activity.findViewById<Button>(R.id.buttonBuyMonthly).performClick()
        val flow = PlayBilling.client!!.lastFlow!!
        assertEquals(monthly, (flow.zzk().single() as com.android.billingclient.api.BillingFlowParams.ProductDetailsParams).zza().productId)
        assertEquals(app.getString(R.string.subscription_state_none), activity.findViewById<TextView>(R.id.subscriptionState).text)

        activity.findViewById<Button>(R.id.buttonManage).performClick()
        // Manage opens a view intent; redeem opens CodeActivity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<Button>(R.id.buttonRedeem).performClick()
        assertEquals(CodeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
