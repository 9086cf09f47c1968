// Stand-in for Google Play's billing service, which this host does not have. PlayBilling.build is
// the one place where the app gets its BillingClient (on a phone it is builder.build()); here it
// returns StandInBillingClient, which answers unpaid:
// - it connects at once and supports every feature;
// - it lists each product asked for, with a price: a subscription gets one monthly base plan at
//   4.99 EUR, a one-time product an offer at 59.99 EUR (offers carry a token);
// - it holds no purchase: a purchase exists only when a test's own call (setPurchases) sets one,
//   unsigned, since Play's signing key can't be had; the app's listener is told of it only then;
// - launchBillingFlow opens no purchase sheet: it records the flow (lastFlow) and answers OK, then
//   tells the listener that the user left without buying (USER_CANCELED);
// - acknowledgements are recorded (acknowledged) and answered OK.
// Product ids and types are read from the queries with Play Billing 9.1.0's own accessors (zza, zzb).
package app.core

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingChoiceInfoResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingProgramAvailabilityListener
import com.android.billingclient.api.BillingProgramInformationDialogListener
import com.android.billingclient.api.BillingProgramInformationDialogParams
import com.android.billingclient.api.BillingProgramReportingDetailsListener
import com.android.billingclient.api.BillingProgramReportingDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingChoiceInfoParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.LaunchExternalLinkParams
import com.android.billingclient.api.LaunchExternalLinkResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import org.json.JSONArray
import org.json.JSONObject

object PlayBilling {
    /** A test's own switch: false is a phone without Play's billing service, where no client connects. */
    @JvmStatic
    var available = true

    /** The last client made, so that a test can reach the service the app talks to. */
    @JvmStatic
    var client: StandInBillingClient? = null
        private set

    /**
     * The builder is never built, so settings made on it have no effect. Only the listener passed
     * here gets purchase updates.
     */
    @JvmStatic
    fun build(builder: BillingClient.Builder, listener: PurchasesUpdatedListener): BillingClient =
        StandInBillingClient(listener).also { client = it }
}

/**
 * The app's licence key for purchase signatures is not in the tree, and none is made: the key is
 * empty, so the app's check finds every purchase unverified.
 */
object PurchaseKeys {
    const val KEY_ALGORITHM = "RSA"
    const val SIGNATURE_ALGORITHM = "SHA1withRSA"
    const val PUBLIC_KEY = ""
}

class StandInBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private val ok = result(BillingClient.BillingResponseCode.OK)
    private val purchases = HashMap<String, List<Purchase>>()
    private var ready = false

    val acknowledged = ArrayList<String>()
    var lastFlow: BillingFlowParams? = null

    /** A test's own call: the purchases of one product type, as Play would hold them. */
    fun setPurchases(productType: String, vararg json: JSONObject) {
        synchronized(purchases) {
            purchases[productType] = json.map { Purchase(it.toString(), "") }
        }
        listener.onPurchasesUpdated(ok, purchases[productType])
    }

    override fun isReady() = ready
    override fun getConnectionState() = if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        // With available false, the listener is never called, not even with an error. Play's
        // client always answers through onBillingSetupFinished or onBillingServiceDisconnected.
        if (!PlayBilling.available) return
        ready = true
        listener.onBillingSetupFinished(ok)
    }

    override fun endConnection() {
        ready = false
    }

    override fun isFeatureSupported(feature: String) = ok

    /**
     * This answers OK whether or not a connection was started. It also never puts a product among
     * the unfetched ones, unlike Play's client, which answers SERVICE_DISCONNECTED when not ready
     * and lists only the products Play holds.
     */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        @Suppress("UNCHECKED_CAST")
        val products = params.zza() as List<QueryProductDetailsParams.Product>
        listener.onProductDetailsResponse(ok, QueryProductDetailsResult.create(products.map { details(it.zza(), it.zzb()) }, emptyList()))
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(ok, synchronized(purchases) { purchases[params.zza()].orEmpty() })
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        lastFlow = params
        listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null)
        return ok
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        acknowledged.add(params.purchaseToken)
        listener.onAcknowledgePurchaseResponse(ok)
    }

    /**
     * The purchase stays in purchases, so queryPurchasesAsync still lists it, unlike Play, where a
     * consumed purchase is gone from later queries.
     */
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(ok, params.purchaseToken)

    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unsupported()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unsupported()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unsupported()
    /**
     * These five, and the three after them, never call their listener, unlike Play's client, which
     * answers each request.
     */
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = Unit
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = Unit
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = Unit
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = Unit
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = Unit
    override fun createBillingProgramReportingDetailsAsync(p: BillingProgramReportingDetailsParams, l: BillingProgramReportingDetailsListener) = Unit
    override fun getBillingChoiceInfoAsync(p: GetBillingChoiceInfoParams, l: BillingChoiceInfoResponseListener) = Unit
    override fun isBillingProgramAvailableAsync(program: Int, l: BillingProgramAvailabilityListener) = Unit
    override fun launchExternalLink(a: Activity, p: LaunchExternalLinkParams, l: LaunchExternalLinkResponseListener) =
        l.onLaunchExternalLinkResponse(unsupported())
    override fun showBillingProgramInformationDialog(a: Activity, p: BillingProgramInformationDialogParams, l: BillingProgramInformationDialogListener) =
        l.onBillingProgramInformationDialogResponse(unsupported())

    private fun unsupported() = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    companion object {
        /** Types the stand-in lists as subscriptions: Play's name and the app's token for it. */
        @JvmField
        val SUBSCRIPTION_TYPES = setOf(BillingClient.ProductType.SUBS, Strings.decode(-10996039462136L, StringTable.keys))

        @JvmStatic
        fun details(productId: String, productType: String): ProductDetails {
            val json = JSONObject().put("productId", productId).put("type", productType)
                .put("title", "Banknote reader ($productId)").put("name", "Banknote reader").put("description", "")
            if (productType in SUBSCRIPTION_TYPES) {
                val phase = JSONObject().put("priceAmountMicros", 4_990_000L).put("priceCurrencyCode", "EUR")
                    .put("formattedPrice", "€4.99").put("billingPeriod", "P1M").put("recurrenceMode", 1).put("billingCycleCount", 0)
                json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", "monthly")
                    .put("offerIdToken", "offer-$productId").put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(phase))))
            } else {
                json.put("oneTimePurchaseOfferDetails", JSONObject().put("offerIdToken", "offer-$productId").put("priceAmountMicros", 59_990_000L)
                    .put("priceCurrencyCode", "EUR").put("formattedPrice", "€59.99"))
            }
            val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(json.toString())
        }
    }
}
