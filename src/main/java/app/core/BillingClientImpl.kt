/*
 * Keeps the app's purchase entitlement in step with Google Play Billing: it connects to the
 * billing service, fetches product details, queries owned purchases, checks each purchase's
 * signature and turns the purchases that pass into a SubscriptionState published through
 * _purchaseHistory. At construction the state is first restored from SecurePrefsStore, so a cached
 * lifetime entitlement or a recent subscription shows at once. A background coroutine then
 * connects, fills productCache and runs processPurchases. processPurchases replaces purchasesCache
 * and calls updateState, which derives the state and writes it back to the preferences cache;
 * onPurchasesUpdated runs the same path after each successful purchase. Failures are emitted on
 * eventFlow as Int codes.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams

import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONArray
import org.json.JSONObject

/**
 * Registers itself as the PurchasesUpdatedListener of the BillingClient it builds, so purchase
 * results from launchBillingFlow arrive in onPurchasesUpdated.
 */
class BillingClientImpl(
    val context: Context,
    val cacheConfig: SecurePrefsStore
) : PurchasesUpdatedListener {
    /**
     * Set by refreshProductDetails when the SubscriptionMonth product or the annual product has a
     * free pricing phase; isReady requires it.
     */
    @Volatile var subscriptionsSupported = false
    /**
     * Written at the end of processPurchases; when true, updateState reports INVALID for a
     * non-empty cache and writes nothing to the preferences cache.
     */
    @Volatile var hasInvalidPurchases = false

    var lastResult: Job? = null

    var reconnectAttempts = 0

    /**
     * Millisecond clock used both to stamp saved entitlements and to measure their age on restore.
     */
    val timeProvider: () -> Long = System::currentTimeMillis
    /**
     * The SupervisorJob keeps one failed launch from cancelling the others, and the handler logs
     * any uncaught exception instead of crashing.
     */
    val coroutineScope: CoroutineScope
    val billingConnection: BillingClient
    /**
     * Serialises startConnection calls so concurrent waitForConnection callers do not open several
     * connections at once.
     */
    val mutex: Mutex
    /**
     * Product id to details, filled by refreshProductDetails and read by launchBillingFlow and
     * annualProductDetails; entries are added or replaced but never removed.
     */
    val productCache: ConcurrentHashMap<String, ProductDetails>
    /**
     * Product id to a verified, non-pending purchase; processPurchases rebuilds it on every run.
     */
    val purchasesCache: ConcurrentHashMap<String, Purchase>
    val _purchaseHistory: MutableStateFlow<SubscriptionState>
    val eventFlow: MutableSharedFlow<Int>

    init {
        val dispatcher = Dispatchers.IO
        coroutineScope = CoroutineScope(
            SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, e -> AppLog.logger.error(e.toString()) }
        )

        // Pending one-time purchases are supported, and this class listens for purchase updates.
        // PlayBilling.build is the one place that makes the client of Google Play's billing service.
        val builder = BillingClient.newBuilder(context)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
        billingConnection = PlayBilling.build(builder, this)

        mutex = Mutex()
        productCache = ConcurrentHashMap()
        purchasesCache = ConcurrentHashMap()
        _purchaseHistory = MutableStateFlow(FlashModes.NONE)
        // No replay and 8 buffered slots with DROP_OLDEST, so tryEmit never suspends or fails;
        // codes emitted while no collector is subscribed are lost.
        eventFlow = MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST)

        // Restore the previously cached entitlement, if any
        var initialState: SubscriptionState = FlashModes.NONE
        val prefs: SharedPreferences = cacheConfig.prefs
        // When the stored alias value equals LiveConfig.ACTIVE_STATUS, the state is OVERRIDDEN and
        // no cached purchase is consulted.
        val status = prefs.getString(cacheConfig.aliasKey, Strings.decode(-32874602867960L, StringTable.keys))
        if (status == LiveConfig.ACTIVE_STATUS) {
            initialState = FlashModes.OVERRIDDEN
        } else {
            // -1 marks that no entitlement was ever saved, so the type and value keys are not
            // read.
            val savedAt = prefs.getLong(cacheConfig.timestampKey, -1L)
            val cached: CachedEntitlement? = if (savedAt >= 0L) {
                val type = prefs.getString(cacheConfig.typeKey, null)
                val restored: SubscriptionState? = when (type) {
                    cacheConfig.defaultTag -> FlashModes.LIFETIME
                    cacheConfig.monthTag ->
                        prefs.getString(cacheConfig.valueKey, null)?.let { SubscriptionMonth(it) }
                    cacheConfig.byteKindTag ->
                        prefs.getString(cacheConfig.valueKey, null)?.let { ByteKind(it) }
                    else -> null
                }
                // Null when the type tag is unknown or a subscription entry has no stored value,
                // which leaves the state NONE.
                restored?.let { CachedEntitlement(it, savedAt) }
            } else {
                null
            }
            if (cached != null) {
                val cachedState = cached.type
                // Lifetime never expires; a subscription passes only while its age is at most
                // 2,592,000,000 ms (30 × 86,400,000). An entry saved 31 days ago fails the check
                // and the state stays NONE until the live query finishes.
                if (cachedState == FlashModes.LIFETIME) {
                    initialState = FlashModes.LIFETIME
                } else if ((cachedState is SubscriptionMonth || cachedState is ByteKind) &&
                    timeProvider() - cached.verifiedAtMs <= 2592000000L
                ) {
                    // Cached subscriptions are trusted for at most 30 days
                    initialState = cachedState
                }
                AppLog.logger.info(Strings.decode(-10137046002936L, StringTable.keys) + initialState)
            }
        }
        // Published before any billing query, so collectors see the cached state immediately.
        _purchaseHistory.value = initialState

        // Product details are refreshed before purchases are processed; both are skipped if the
        // connection fails after all retries.
        coroutineScope.launch {
            if (waitForConnection()) {
                refreshProductDetails()
                processPurchases()
            }
        }
    }

    /**
     * True only for response code 0; any other code, including an unsupported feature, yields
     * false.
     */
    fun isFeatureSupported(): Boolean {
        val feature = Strings.decode(-15806402833656L, StringTable.keys)
        val result = billingConnection.isFeatureSupported(feature)
        return result.responseCode == 0
    }

    /**
     * Derives the state in a fixed precedence: override flag, then empty cache, then invalid
     * purchases, then lifetime product, then the priority list. Because invalid purchases are
     * never put in purchasesCache, a run where every purchase failed verification leaves the cache
     * empty and yields NONE, not INVALID.
     */
    fun updateState() {
        val keys = StringTable.keys
        val status = cacheConfig.prefs.getString(cacheConfig.aliasKey, Strings.decode(-32874602867960L, keys))
        val newPurchaseState: SubscriptionState
        if (status == LiveConfig.ACTIVE_STATUS) {
            newPurchaseState = FlashModes.OVERRIDDEN
        } else if (purchasesCache.isEmpty()) {
            newPurchaseState = FlashModes.NONE
        } else if (hasInvalidPurchases) {
            newPurchaseState = FlashModes.INVALID
        } else {
            // This lifetime id is the same one refreshProductDetails queries as its own group,
            // under a different product type.
            newPurchaseState = if (!purchasesCache.containsKey(Strings.decode(-11017514298616L, keys))) {
                // Products in priority order
                val priorityProducts = listOf(
                    Strings.decode(-10905845148920L, keys),
                    Strings.decode(-14509322710264L, keys),
                    Strings.decode(-10811355868408L, keys),
                    Strings.decode(-14681121402104L, keys)
                )
                // The first product in the list found in the cache decides the state.
                val activeProduct: String? = priorityProducts.firstOrNull { key ->
                    purchasesCache.containsKey(key)
                }
                // Example: if the cache holds both the SubscriptionMonth id and the annual id, the
                // annual id comes first in the list and the state becomes ByteKind.
                when (activeProduct) {
                    null -> FlashModes.NONE
                    Strings.decode(-10811355868408L, keys),
                    Strings.decode(-14681121402104L, keys) -> SubscriptionMonth(activeProduct)
                    Strings.decode(-10905845148920L, keys),
                    Strings.decode(-14509322710264L, keys) -> ByteKind(activeProduct)
                    else -> FlashModes.NONE
                }
            } else {
                FlashModes.LIFETIME
            }
            AppLog.logger.debug(Strings.decode(-15106323164408L, keys) + newPurchaseState + ' ' + this)
        }

        _purchaseHistory.value = newPurchaseState

        // Lifetime and subscription states are saved with the current time. NONE clears the entry.
        // OVERRIDDEN and INVALID leave the stored entry untouched, and nothing is written while
        // invalid purchases were seen.
        if (!hasInvalidPurchases) {
            if (newPurchaseState == FlashModes.LIFETIME || newPurchaseState is SubscriptionMonth || newPurchaseState is ByteKind) {
                cacheConfig.saveEntry(CachedEntitlement(newPurchaseState, timeProvider()))
                return
            }
            if (newPurchaseState == FlashModes.NONE) {
                cacheConfig.saveEntry(null)
                return
            }
            if (newPurchaseState != FlashModes.OVERRIDDEN && newPurchaseState != FlashModes.INVALID) {
                Failures.noBranchMatched()
            }
        }
    }

    /**
     * Takes the annual product's chosen pricing phase, converts micros to units and divides by 12.
     * Example: 59,990,000 micros gives 59.99, then about 4.999 per month. Returns null if the
     * annual details are not cached or have no subscription offers.
     */
    fun monthlyPrice(): Float? {
        val keys = StringTable.keys
        val details = annualProductDetails()
        val priceAmountMicros: Long? = details?.let { findPricingPhase(it) }?.priceAmountMicros
        val logger = AppLog.logger
        logger.debug(Strings.decode(-16450647928056L, keys) + priceAmountMicros)
        val price: Float? = priceAmountMicros?.let { it / 1E06F }
        logger.debug(Strings.decode(-16549432175864L, keys) + price)
        val monthly: Float? = price?.let { it / 12.0F }
        logger.debug(Strings.decode(-16631036554488L, keys) + monthly)
        return monthly
    }

    /**
     * A check of isReady outside the lock gives a fast path; the check inside the lock catches a
     * connection made by another caller while this one waited. Each attempt waits at most 10 s for
     * setup. After failed attempts the delays are 500, 1000 and 2000 ms, and the final isReady
     * check decides the result.
     */
    suspend fun waitForConnection(): Boolean {
        val maxAttempts = 3
        var attempt = 0
        while (attempt < maxAttempts) {
            if (billingConnection.isReady) return true

            val connected = mutex.withLock {
                if (billingConnection.isReady) {
                    true
                } else {
                    withTimeoutOrNull(10000L) {
                        suspendCancellableCoroutine<Boolean> { continuation ->
                            billingConnection.startConnection(object : BillingClientStateListener {
                                override fun onBillingSetupFinished(result: BillingResult) {
                                    // isActive guards against resuming a continuation that the
                                    // timeout has already cancelled or that an earlier setup
                                    // callback already resumed.
                                    if (continuation.isActive) continuation.resume(result.responseCode == 0)
                                }

                                // A disconnect is not handled here; the next waitForConnection
                                // call sees isReady false and reconnects.
                                override fun onBillingServiceDisconnected() {}
                            })
                        }
                    } ?: false
                }
            }
            if (connected) return true

            // Exponential backoff between attempts
            delay(500L shl attempt)
            attempt++
        }
        return billingConnection.isReady
    }

    /**
     * Reads the token from the purchase JSON, trying "token" first and then "purchaseToken". It
     * makes up to three attempts with 1000, 2000 and 4000 ms delays after each failure. It returns
     * silently if the connection cannot be made and logs an error only after all three attempts
     * fail.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        val keys = StringTable.keys
        val json = JSONObject(purchase.originalJson)
        val token: String? = json.optString("token", json.optString("purchaseToken"))
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token!!).build()

        val maxAttempts = 3
        var attempts = 0
        while (attempts < maxAttempts) {
            if (!waitForConnection()) return

            val deferred = CompletableDeferred<BillingResult>()
            // The deferred turns the listener callback into a suspension point, so the loop can
            // inspect the result before retrying.
            val callback = AcknowledgePurchaseResponseListener { deferred.complete(it) }
            billingConnection.acknowledgePurchase(acknowledgeParams, callback)
            val result = deferred.await()

            AppLog.logger.debug(
                Strings.decode(-13727638662392L, keys) + purchase +
                    Strings.decode(-13796358139128L, keys) + result.responseCode +
                    Strings.decode(-13860782648568L, keys) + result.debugMessage
            )
            if (result.responseCode == 0) return

            delay(1000L shl attempts)
            attempts++
        }

        AppLog.logger.error(Strings.decode(-13925207158008L, keys) + purchase)
    }

    /**
     * Requires both the billing feature check and a free pricing phase found by
     * refreshProductDetails.
     */
    fun isReady(): Boolean {
        val result = isFeatureSupported() && subscriptionsSupported
        AppLog.logger.debug(Strings.decode(-16914504396024L, StringTable.keys) + result)
        return result
    }

    /**
     * Needs the product to be in productCache. When it is missing, code 4 is emitted and a
     * background refresh starts; the caller must launch again once details arrive.
     */
    fun launchBillingFlow(activity: Activity, offerSku: String) {
        val keys = StringTable.keys
        val productDetails = productCache[offerSku]
        if (productDetails == null) {
            AppLog.logger.error(Strings.decode(-17378360863992L, keys) + offerSku)
            eventFlow.tryEmit(4)
            coroutineScope.launch { refreshProductDetails() }
            return
        }

        // For the product type that refreshProductDetails uses for subscriptions, the first
        // subscription offer's token is used.
        val offerId: String? = if (productDetails.productType == Strings.decode(-10996039462136L, keys)) {
            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        } else {
            null
        }

        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        paramsBuilder.setProductDetails(productDetails)
        val oneTimeToken = productDetails.oneTimePurchaseOfferDetails?.offerToken
        if (oneTimeToken != null) {
            paramsBuilder.setOfferToken(oneTimeToken)
        }
        // Set after the one-time token, so a subscription offer token replaces any one-time token.
        if (offerId != null) {
            paramsBuilder.setOfferToken(offerId)
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(paramsBuilder.build()))
            .build()

        val result = billingConnection.launchBillingFlow(activity, flowParams)
        val logger = AppLog.logger
        logger.debug(Strings.decode(-17764907920632L, keys) + result.responseCode)
        // A failed launch emits its response code and starts a full resynchronisation in the
        // background.
        if (result.responseCode != 0) {
            logger.error(
                Strings.decode(-17837922364664L, keys) + result.responseCode +
                    Strings.decode(-17983951252728L, keys) + result.debugMessage
            )
            eventFlow.tryEmit(result.responseCode)
            coroutineScope.launch {
                if (waitForConnection()) {
                    refreshProductDetails()
                    processPurchases()
                }
            }
        }
    }

    /**
     * True for LIFETIME, SubscriptionMonth, ByteKind and OVERRIDDEN; false only for NONE and
     * INVALID.
     */
    fun isPurchaseHistoryReady(): Boolean {
        val state = _purchaseHistory.value
        if (state != FlashModes.NONE && state != FlashModes.INVALID) {
            return true
        }
        return false
    }

    fun annualProductDetails(): ProductDetails? {
        val productId = Strings.decode(-10905845148920L, StringTable.keys)
        return productCache[productId]
    }

    /**
     * Queries product details, not purchases, for one group of products. A null list becomes
     * empty. A non-zero response returns an empty list, and products the service could not fetch
     * are only logged, so callers get whatever details did arrive.
     */
    suspend fun queryPurchases(products: List<QueryProductDetailsParams.Product>?): List<ProductDetails> {
        val keys = StringTable.keys
        // The library checks that the list is not empty and that all products share one type.
        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(products.orEmpty()).build()
        val (result, response) = suspendCancellableCoroutine<Pair<BillingResult, QueryProductDetailsResult>> { continuation ->
            billingConnection.queryProductDetailsAsync(queryParams) { billingResult, details ->
                continuation.resume(billingResult to details)
            }
        }

        if (result.responseCode != 0) {
            AppLog.logger.warn(
                Strings.decode(-11429831159032L, keys) + result.responseCode +
                    Strings.decode(-11571565079800L, keys) + result.debugMessage
            )
            return emptyList()
        }

        response.unfetchedProductList.takeIf { it.isNotEmpty() }?.let { unfetched ->
            AppLog.logger.warn(Strings.decode(-11640284556536L, keys) + unfetched)
        }

        return response.productDetailsList
    }

    /**
     * Products are split into two groups because one query must share a product type: the
     * SubscriptionMonth and annual ids in one, the lifetime id in the other. Both run in parallel
     * on coroutineScope.
     */
    suspend fun refreshProductDetails() {
        val keys = StringTable.keys
        val subscriptionIds = listOf(
            Strings.decode(-10811355868408L, keys),
            Strings.decode(-10905845148920L, keys)
        )
        val subscriptionProducts = subscriptionIds.map { productId ->
            buildProduct(productId, Strings.decode(-10996039462136L, keys))
        }
        val groups = listOf(
            subscriptionProducts,
            listOf(buildProduct(Strings.decode(-11017514298616L, keys), Strings.decode(-11090528742648L, keys)))
        )
        val results = groups.map { group ->
            coroutineScope.async { queryPurchases(group) }
        }.awaitAll()

        val details = ArrayList<ProductDetails>()
        for (result in results) {
            details.addAll(result)
        }
        // When nothing was fetched, the cache and subscriptionsSupported keep their previous
        // values.
        if (details.isEmpty()) return

        AppLog.logger.debug(Strings.decode(-11116298546424L, keys) + details)
        for (productDetails in details) {
            productCache[productDetails.productId] = productDetails
        }

        // Products not in the cache are dropped, so with neither cached subscriptionsSupported
        // becomes false.
        val priceProducts = listOfNotNull(
            productCache[Strings.decode(-10811355868408L, keys)],
            annualProductDetails()
        )
        // True when any of the products offers a free pricing phase
        subscriptionsSupported = priceProducts.any { findFreePricingPhase(it) != null }
        AppLog.logger.debug(Strings.decode(-16708345965816L, keys) + subscriptionsSupported)
    }

    /**
     * Queries owned purchases of both product types in parallel. If either query fails, it returns
     * before touching purchasesCache, hasInvalidPurchases or the state.
     */
    suspend fun processPurchases() {
        val keys = StringTable.keys
        val productTypes = listOf(
            Strings.decode(-10996039462136L, keys),
            Strings.decode(-11090528742648L, keys)
        )
        val results = productTypes.map { type ->
            coroutineScope.async {
                suspendCancellableCoroutine<Pair<BillingResult, List<Purchase>>> { continuation ->
                    billingConnection.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { billingResult, list ->
                        continuation.resume(billingResult to list)
                    }
                }
            }
        }.awaitAll()

        val failed = results.map { it.first }.firstOrNull { it.responseCode != 0 }
        if (failed != null) {
            AppLog.logger.warn(
                Strings.decode(-12194335337720L, keys) + failed.responseCode +
                    Strings.decode(-12344659193080L, keys) + failed.debugMessage
            )
            return
        }

        val purchases = ArrayList<Purchase>()
        for (result in results) {
            purchases.addAll(result.second)
        }

        // Keyed by each purchase's first product id; a later purchase with the same id replaces an
        // earlier one. Insertion order follows the query results.
        val map = LinkedHashMap<String, Purchase>()
        var invalid = false
        for (purchase in purchases) {
            val signedData = purchase.originalJson
            val signature = purchase.signature

            // Returns false for empty data, key or signature, for a signature that is not valid
            // Base64, and for a failed verification. A malformed key throws
            // IllegalArgumentException, which leaves processPurchases with both caches unchanged.
            val verified = run verify@{
                if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(PurchaseKeys.PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
                    AppLog.logger.warn(Strings.decode(-18765635300600L, keys))
                    return@verify false
                }
                val key: PublicKey = try {
                    val keyBytes = Base64.decode(PurchaseKeys.PUBLIC_KEY, Base64.DEFAULT)
                    KeyFactory.getInstance(PurchaseKeys.KEY_ALGORITHM).generatePublic(X509EncodedKeySpec(keyBytes))
                } catch (e: NoSuchAlgorithmException) {
                    Failures.rethrow(e)
                } catch (e: InvalidKeySpecException) {
                    val message = Strings.decode(-19040513207544L, keys) + e
                    AppLog.logger.warn(message)
                    throw IllegalArgumentException(message)
                }
                val signatureBytes: ByteArray = try {
                    Base64.decode(signature, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    AppLog.logger.warn(Strings.decode(-19212311899384L, keys))
                    return@verify false
                }
                try {
                    val verifier = Signature.getInstance(PurchaseKeys.SIGNATURE_ALGORITHM)
                    verifier.initVerify(key)
                    // The signature covers the exact UTF-8 bytes of originalJson as received, so
                    // the JSON must not be reparsed or reformatted before verifying.
                    verifier.update(signedData.toByteArray(Charsets.UTF_8))
                    if (!verifier.verify(signatureBytes)) {
                        AppLog.logger.warn(Strings.decode(-19375520656632L, keys))
                        return@verify false
                    }
                } catch (e: NoSuchAlgorithmException) {
                    Failures.rethrow(e)
                } catch (e: InvalidKeyException) {
                    AppLog.logger.warn(Strings.decode(-19517254577400L, keys))
                    return@verify false
                } catch (e: SignatureException) {
                    AppLog.logger.warn(Strings.decode(-19633218694392L, keys))
                    return@verify false
                }
                true
            }

            // A failed purchase is kept out of the map but sets the flag that makes updateState
            // report INVALID.
            if (!verified) {
                AppLog.logger.error(Strings.decode(-13079098600696L, keys) + purchase)
                invalid = true
                continue
            }

            // Purchase state 4 marks a pending purchase
            if (JSONObject(purchase.originalJson).optInt("purchaseState", 1) != 4) {
                AppLog.logger.debug(Strings.decode(-13306731867384L, keys) + purchase)
                val productIds = ArrayList<String>()
                val json = JSONObject(purchase.originalJson)
                // Reads the product ids from the "productIds" array, or else from a single
                // "productId"; a purchase with neither is skipped.
                if (json.has("productIds")) {
                    val array: JSONArray? = json.optJSONArray("productIds")
                    if (array != null) {
                        for (i in 0 until array.length()) {
                            productIds.add(array.optString(i))
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"))
                }
                val productId = productIds.firstOrNull() ?: continue
                AppLog.logger.debug(Strings.decode(-13426990951672L, keys) + productId)
                map[productId] = purchase
                // A missing "acknowledged" field counts as acknowledged. Acknowledgement runs in
                // its own coroutine and is not awaited before the state updates.
                if (!json.optBoolean("acknowledged", true)) {
                    coroutineScope.launch { acknowledgePurchase(purchase) }
                }
                continue
            }
            // Reached only for pending purchases, which grant nothing and are left out of the
            // cache.
            AppLog.logger.warn(Strings.decode(-13212242586872L, keys) + purchase)
        }

        hasInvalidPurchases = invalid
        // retainAll drops products no longer owned before putAll replaces the rest, so the cache
        // ends up equal to this run's map.
        purchasesCache.keys.retainAll(map.keys)
        purchasesCache.putAll(map)
        AppLog.logger.info(Strings.decode(-13491415461112L, keys) + purchasesCache)

        updateState()
    }

    /**
     * Code 1 is only logged, not emitted. Any other non-zero code is emitted and ends the
     * handling. On success the passed list is not used directly: processPurchases re-queries every
     * owned purchase so it can verify them.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val keys = StringTable.keys
        val logger = AppLog.logger
        logger.info(
            Strings.decode(-12658191805688L, keys) + billingResult.responseCode +
                Strings.decode(-12739796184312L, keys) + purchases
        )
        val responseCode = billingResult.responseCode
        if (responseCode != 0) {
            // Response code 1 is a user cancellation and is not reported
            if (responseCode != 1) {
                eventFlow.tryEmit(responseCode)
                logger.error(Strings.decode(-12752681086200L, keys) + billingResult.responseCode + ')')
            }
            return
        }
        coroutineScope.launch { processPurchases() }
    }

    companion object {
        /**
         * Runs once when the class is loaded, before any instance decodes strings.
         */
        init {
            StringTable.preload(-18052670729464L)
            StringTable.preload(-18125685173496L)
            StringTable.preload(-18215879486712L)
            StringTable.preload(-18310368767224L)
            StringTable.preload(-18387678178552L)
        }

        @JvmField
        val retryDelays = longArrayOf(30000L, 120000L, 600000L)

        @JvmField
        val tokenRegex = Regex(Strings.decode(-18469282557176L, StringTable.keys))

        /**
         * Wraps one id and type into the query form used by queryPurchases.
         */
        @JvmStatic
        fun buildProduct(productId: String, productType: String): QueryProductDetailsParams.Product =
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()

        /**
         * Collects the last phase of each offer and returns the last of those with a positive
         * price. Example: offers with phases [0, 4,990,000] and [9,990,000] give last phases
         * [4,990,000, 9,990,000], so 9,990,000 is chosen. If none is paid, the last offer's last
         * phase is returned; with no subscription offers the result is null.
         */
        @JvmStatic
        fun findPricingPhase(productDetails: ProductDetails): ProductDetails.PricingPhase? {
            val offers = productDetails.subscriptionOfferDetails ?: return null
            val lastPhases = ArrayList<ProductDetails.PricingPhase>()
            for (offer in offers) {
                val phase = offer.pricingPhases.pricingPhaseList.lastOrNull()
                if (phase != null) {
                    lastPhases.add(phase)
                }
            }
            val paidPhase = lastPhases.lastOrNull { it.priceAmountMicros > 0L }
            if (paidPhase == null) {
                return offers.lastOrNull()?.let { it.pricingPhases.pricingPhaseList.lastOrNull() }
            }
            return paidPhase
        }

        /**
         * Allows 0 to 2 fraction digits, so a whole amount drops its decimals. Subscriptions use
         * findPricingPhase, and other products use the one-time offer. Example: 4,990,000 micros
         * in the phase's currency formats as 4.99 with that currency's symbol. Returns null when
         * the needed offer is missing.
         */
        @JvmStatic
        fun formatPrice(productDetails: ProductDetails): String? {
            val format = NumberFormat.getCurrencyInstance()
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 0
            if (productDetails.productType == Strings.decode(-10996039462136L, StringTable.keys)) {
                val phase = findPricingPhase(productDetails)
                if (phase != null) {
                    format.currency = Currency.getInstance(phase.priceCurrencyCode)
                    return format.format(phase.priceAmountMicros / 1E06F)
                }
            } else {
                val offer = productDetails.oneTimePurchaseOfferDetails
                if (offer != null) {
                    format.currency = Currency.getInstance(offer.priceCurrencyCode)
                    return format.format(offer.priceAmountMicros / 1E06F)
                }
            }
            return null
        }

        @JvmStatic
        fun findFreePricingPhase(productDetails: ProductDetails): ProductDetails.PricingPhase? {
            val offers = productDetails.subscriptionOfferDetails ?: return null
            val phases = ArrayList<ProductDetails.PricingPhase>()
            for (offer in offers) {
                phases.addAll(offer.pricingPhases.pricingPhaseList)
            }
            return phases.firstOrNull { it.priceAmountMicros == 0L }
        }
    }
}
