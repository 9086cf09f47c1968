package app.core

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64

import com.google.android.gms.internal.play_billing.zzca
import com.google.android.gms.internal.play_billing.zzjs
import com.google.android.gms.internal.play_billing.zzjz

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

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONArray
import org.json.JSONObject

class BillingClientImpl(
    val context: Context,
    val cacheConfig: SecurePrefsStore
) {
    @Volatile var subscriptionsSupported = false
    @Volatile var hasInvalidPurchases = false

    var lastResult: Job? = null

    var reconnectAttempts = 0

    val signatureVerifier = Callbacks.signatureVerifier
    val timeProvider: () -> Long = TimeSource.DEFAULT
    val coroutineScope: CoroutineScope
    val billingConnection: StoreClient
    val mutex: Mutex
    val productCache: ConcurrentHashMap<String, ProductInfo>
    val purchasesCache: ConcurrentHashMap<String, PurchaseRecord>
    val _purchaseHistory: MutableStateFlow<AwbModeEntry>
    val eventFlow: MutableSharedFlow<Int>
    val serviceFlow: Lazy<*>

    init {
        val dispatcher = AppDispatchers.shared.background
        // The SupervisorJob keeps one failing child from cancelling the others, and failures go to
        // the error handler.
        coroutineScope = CoroutineScope(
            SupervisorJob() + dispatcher + CoroutineErrorHandler(Callbacks.exceptionLogger, 2)
        )

        val builder = StoreClientBuilder(context)
        builder.pendingPurchases = PendingPurchaseOptions(23)
        builder.autoReconnect = true
        builder.listener = this
        if (builder.listener == null) {
            Errors.illegalArgument("Please provide a valid listener for purchases updates.")
        }
        if (builder.pendingPurchases == null) {
            Errors.illegalArgument("Pending purchases for one-time products must be supported.")
        }
        val listener = builder.listener
        val pendingPurchases = builder.pendingPurchases
        billingConnection = if (listener != null) {
            val purchasesListener = builder.listener
            if (builder.useExtendedClient()) {
                ExtendedStoreClient(pendingPurchases, context, purchasesListener, builder)
            } else {
                StoreClient(pendingPurchases, context, purchasesListener, builder)
            }
        } else {
            if (builder.useExtendedClient()) {
                ExtendedStoreClient(pendingPurchases, context, builder)
            } else {
                StoreClient(pendingPurchases, context, builder)
            }
        }

        mutex = Mutex()
        productCache = ConcurrentHashMap()
        purchasesCache = ConcurrentHashMap()
        _purchaseHistory = MutableStateFlow(FlashModes.NONE)
        // There is no replay and the buffer holds 8 events, dropping the oldest, so tryEmit never
        // fails. Events emitted while nothing collects are lost.
        eventFlow = MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST)
        serviceFlow = lazy(ScopedInitializer(1, this))

        // Restore the previously cached entitlement, if any
        var initialState: AwbModeEntry = FlashModes.NONE
        val prefs: SharedPreferences = cacheConfig.prefs
        val status = prefs.getString(cacheConfig.liveStatusKey, Strings.decode(-32874602867960L, StringTable.keys))
        // The active status override takes precedence over any cached entitlement.
        if (status == cacheConfig.liveConfig.activeStatus) {
            initialState = FlashModes.OVERRIDDEN
        } else {
            // -1 means nothing was saved, and any negative value skips the cache.
            val savedAt = prefs.getLong(cacheConfig.timestampKey, -1L)
            val cached: CachedEntitlement? = if (savedAt >= 0L) {
                val type = prefs.getString(cacheConfig.stateTypeKey, null)
                val restored: AwbModeEntry? = when (type) {
                    cacheConfig.lifetimeValue -> FlashModes.LIFETIME
                    cacheConfig.subscriptionMonthValue ->
                        prefs.getString(cacheConfig.productIdKey, null)?.let { SubscriptionMonth(it) }
                    cacheConfig.byteKindValue ->
                        prefs.getString(cacheConfig.productIdKey, null)?.let { ByteKind(it) }
                    else -> null
                }
                // An unknown type or a missing product id yields no cached entitlement.
                restored?.let { CachedEntitlement(it, savedAt) }
            } else {
                null
            }
            if (cached != null) {
                val cachedState = cached.state
                if (cachedState == FlashModes.LIFETIME) {
                    initialState = FlashModes.LIFETIME
                } else if ((cachedState is SubscriptionMonth || cachedState is ByteKind) &&
                    timeProvider() - cached.savedAt <= 2592000000L
                ) {
                    // Cached subscriptions are trusted for at most 30 days
                    initialState = cachedState
                }
                AppLog.logger.info(Strings.decode(-10137046002936L, StringTable.keys) + initialState)
            }
        }
        // This is set before the first query, so collectors see the cached entitlement straight
        // away.
        _purchaseHistory.value = initialState

        // If the connection never comes up, nothing is queried until launchBillingFlow or a
        // purchase update triggers it again.
        coroutineScope.launch {
            if (waitForConnection()) {
                refreshProductDetails()
                processPurchases()
            }
        }
    }

    fun isFeatureSupported(): Boolean {
        val feature = Strings.decode(-15806402833656L, StringTable.keys)
        val client = billingConnection
        val ready = client.isReady(BillingDefaults.READY_TIMEOUT_MS)
        val result: BillingOutcome
        if (!ready) {
            // Without a ready connection the result is always false.
            result = BillingResults.BILLING_SERVICE_DISCONNECTED
            if (result.responseCode != 0) {
                client.reportFailure(5, zzjs.SERVICE_CONNECTION_NOT_READY, result)
            } else {
                try {
                    client.logEvent(StoreEvents.create(5, zzjz.BROADCAST_ACTION_UNSPECIFIED))
                } catch (e: Throwable) {
                    // logging failures are ignored
                }
            }
        } else {
            when (feature) {
                "subscriptionsUpdate" -> {
                    result = if (client.subscriptionsUpdateSupported) BillingResults.OK else BillingResults.SUBSCRIPTIONS_UPDATE_UNSUPPORTED
                    client.reportResult(3, zzjs.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED, result)
                }
                "aaa" -> {
                    result = if (client.crossAppSupported) BillingResults.OK else BillingResults.CROSS_APP_UNSUPPORTED
                    client.reportResult(6, zzjs.CROSS_APP_NOT_SUPPORTED, result)
                }
                "bbb" -> {
                    result = if (client.inAppMessagingSupported) BillingResults.OK else BillingResults.IN_APP_MESSAGE_UNSUPPORTED
                    client.reportResult(5, zzjs.IN_APP_MESSAGE_NOT_SUPPORTED, result)
                }
                "ccc" -> {
                    result = if (client.multiItemSupported) BillingResults.OK else BillingResults.MULTI_ITEM_UNSUPPORTED
                    client.reportResult(8, zzjs.MULTI_ITEM_NOT_SUPPORTED, result)
                }
                "ddd" -> {
                    result = if (client.offerIdTokenSupported) BillingResults.OK else BillingResults.OFFER_ID_TOKEN_UNSUPPORTED
                    client.reportResult(7, zzjs.OFFER_ID_TOKEN_NOT_SUPPORTED, result)
                }
                "eee" -> {
                    result = if (client.multiItemSupported) BillingResults.OK else BillingResults.MULTI_ITEM_UNSUPPORTED
                    client.reportResult(9, zzjs.PBL_FOR_PAYMENTS_GATEWAY_BUYFLOW_NOT_SUPPORTED, result)
                }
                "fff" -> {
                    result = if (client.productDetailsSupported) BillingResults.OK else BillingResults.PRODUCT_DETAILS_UNSUPPORTED
                    client.reportResult(10, zzjs.PRODUCT_DETAILS_NOT_SUPPORTED, result)
                }
                "ggg" -> {
                    result = if (client.billingConfigSupported) BillingResults.OK else BillingResults.BILLING_CONFIG_UNSUPPORTED
                    client.reportResult(11, zzjs.GET_BILLING_CONFIG_NOT_SUPPORTED, result)
                }
                "hhh" -> {
                    result = if (client.billingConfigSupported) BillingResults.OK else BillingResults.SERIALIZED_DOC_ID_UNSUPPORTED
                    client.reportResult(12, zzjs.QUERY_PRODUCT_DETAILS_WITH_SERIALIZED_DOCID_NOT_SUPPORTED, result)
                }
                "iii" -> {
                    result = if (client.developerAccountSupported) BillingResults.OK else BillingResults.DEVELOPER_ACCOUNT_UNSUPPORTED
                    client.reportResult(13, zzjs.QUERY_PRODUCT_DETAILS_WITH_DEVELOPER_SPECIFIED_ACCOUNT_NOT_SUPPORTED, result)
                }
                "jjj" -> {
                    result = if (client.alternativeBillingOnlySupported) BillingResults.OK else BillingResults.ALTERNATIVE_BILLING_ONLY_UNSUPPORTED
                    client.reportResult(14, zzjs.ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED, result)
                }
                "kkk" -> {
                    result = if (client.externalOfferSupported) BillingResults.OK else BillingResults.EXTERNAL_OFFER_UNSUPPORTED
                    client.reportResult(18, zzjs.EXTERNAL_OFFER_NOT_SUPPORTED, result)
                }
                "lll" -> {
                    result = if (client.seasonPassSupported) BillingResults.OK else BillingResults.SEASON_PASS_UNSUPPORTED
                    client.reportResult(19, zzjs.MULTI_ITEM_WITH_SEASON_PASS_NOT_SUPPORTED, result)
                }
                "mmm" -> {
                    result = if (client.externalOfferSupported) BillingResults.OK else BillingResults.AUTO_PAY_UNSUPPORTED
                    client.reportResult(20, zzjs.AUTO_PAY_NOT_SUPPORTED, result)
                }
                "nnn" -> {
                    result = if (client.suspendedSubscriptionsSupported) BillingResults.OK else BillingResults.SUSPENDED_SUBSCRIPTIONS_UNSUPPORTED
                    client.reportResult(21, zzjs.INCLUDE_SUSPENDED_SUBSCRIPTIONS_NOT_SUPPORTED, result)
                }
                "ooo" -> {
                    result = if (client.giftCodeSupported) BillingResults.OK else BillingResults.GIFT_CODE_UNSUPPORTED
                    client.reportResult(22, zzjs.GIFT_CODE_PURCHASE_NOT_SUPPORTED, result)
                }
                "priceChangeConfirmation" -> {
                    result = if (client.priceChangeSupported) BillingResults.OK else BillingResults.PRICE_CHANGE_UNSUPPORTED
                    client.reportResult(4, zzjs.PRICE_CHANGE_CONFIRMATION_NOT_SUPPORTED, result)
                }
                "subscriptions" -> {
                    result = if (client.subscriptionsFeatureSupported) BillingResults.OK else BillingResults.SUBSCRIPTIONS_UNSUPPORTED
                    client.reportResult(2, zzjs.SUBSCRIPTIONS_NOT_SUPPORTED, result)
                }
                else -> {
                    result = BillingResults.UNKNOWN_FEATURE
                    client.reportResult(1, zzjs.UNKNOWN_FEATURE, result)
                }
            }
        }
        // Only response code 0 counts as supported.
        return result.responseCode == 0
    }

    fun updateState() {
        val keys = StringTable.keys
        val status = cacheConfig.prefs.getString(cacheConfig.liveStatusKey, Strings.decode(-32874602867960L, keys))
        val newPurchaseState: AwbModeEntry
        if (status == cacheConfig.liveConfig.activeStatus) {
            newPurchaseState = FlashModes.OVERRIDDEN
        } else if (purchasesCache.isEmpty()) {
            newPurchaseState = FlashModes.NONE
        } else if (hasInvalidPurchases) {
            newPurchaseState = FlashModes.INVALID
        } else {
            // A lifetime purchase wins over any subscription in the cache.
            newPurchaseState = if (!purchasesCache.containsKey(Strings.decode(-14346113953016L, keys))) {
                // Products in priority order
                val priorityProducts = listOf(
                    Strings.decode(-14419128397048L, keys),
                    Strings.decode(-14509322710264L, keys),
                    Strings.decode(-14586632121592L, keys),
                    Strings.decode(-14681121402104L, keys)
                )
                // The first product in the list found in the cache decides the state. A listed
                // product not mapped below gives NONE.
                val activeProduct: String? = priorityProducts.firstOrNull { key ->
                    purchasesCache.containsKey(key)
                }
                when (activeProduct) {
                    null -> FlashModes.NONE
                    Strings.decode(-15011833883896L, keys),
                    Strings.decode(-14930229505272L, keys) -> SubscriptionMonth(activeProduct)
                    Strings.decode(-14840035192056L, keys),
                    Strings.decode(-14762725780728L, keys) -> ByteKind(activeProduct)
                    else -> FlashModes.NONE
                }
            } else {
                FlashModes.LIFETIME
            }
            AppLog.logger.debug(Strings.decode(-15106323164408L, keys) + newPurchaseState + ' ' + this)
        }

        _purchaseHistory.value = newPurchaseState

        // While any purchase is invalid, the stored entitlement is left untouched. OVERRIDDEN and
        // INVALID never write it either, and any other state reaching the end is a branch failure.
        if (!hasInvalidPurchases) {
            if (newPurchaseState == FlashModes.LIFETIME || newPurchaseState is SubscriptionMonth || newPurchaseState is ByteKind) {
                cacheConfig.save(CachedEntitlement(newPurchaseState, timeProvider()))
                return
            }
            if (newPurchaseState == FlashModes.NONE) {
                cacheConfig.save(null)
                return
            }
            if (newPurchaseState != FlashModes.OVERRIDDEN && newPurchaseState != FlashModes.INVALID) {
                Failures.noBranchMatched()
            }
        }
    }

    /**
     * For example, 59,990,000 micros becomes 59.99, and 59.99 / 12 ≈ 5.00. The result is null when
     * the product or its price phase is not cached yet.
     */
    fun monthlyPrice(): Float? {
        val keys = StringTable.keys
        val details = annualProductDetails()
        val priceMicros: Long? = details?.let { findPricingPhase(it) }?.priceMicros
        val logger = AppLog.logger
        logger.debug(Strings.decode(-16450647928056L, keys) + priceMicros)
        val price: Float? = priceMicros?.let { it / 1E06F }
        logger.debug(Strings.decode(-16549432175864L, keys) + price)
        val monthly: Float? = price?.let { it / 12.0F }
        logger.debug(Strings.decode(-16631036554488L, keys) + monthly)
        return monthly
    }

    suspend fun waitForConnection(): Boolean {
        val maxAttempts = 3
        var attempt = 0
        // Delays between failed attempts are 500, 1000 and 2000 ms. The worst case is 3 × 10 s
        // plus 3.5 s before the final check.
        while (attempt < maxAttempts) {
            if (billingConnection.connected || billingConnection.isServiceConnected()) return true

            // The state is checked again under the lock so concurrent callers do not start
            // overlapping connection waits. A timeout counts as a failed attempt.
            val connected = mutex.withLock {
                if (billingConnection.connected || billingConnection.isServiceConnected()) {
                    true
                } else {
                    withTimeoutOrNull(10000L) { billingConnection.awaitConnection() } ?: false
                }
            }
            if (connected) return true

            // Exponential backoff between attempts
            delay(500L shl attempt)
            attempt++
        }
        return billingConnection.connected || billingConnection.isServiceConnected()
    }

    suspend fun acknowledgePurchase(purchase: PurchaseRecord) {
        val keys = StringTable.keys
        val json: JSONObject = purchase.json
        // The token is read from "token" first and falls back to "purchaseToken".
        val token: String? = json.optString("token", json.optString("purchaseToken"))
        if (token == null) {
            Errors.illegalArgument("Purchase token must be set")
        }
        val acknowledgeParams = AcknowledgeParams(0)
        acknowledgeParams.purchaseToken = token

        val maxAttempts = 3
        var attempts = 0
        // Retry delays are 1000, 2000 and 4000 ms. If the connection cannot be restored, this
        // returns without logging an error.
        while (attempts < maxAttempts) {
            if (!waitForConnection()) return

            val deferred = CompletableDeferred<BillingOutcome>()
            val callback = AcknowledgeCallback()
            callback.deferred = deferred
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

    fun isReady(): Boolean {
        // This stays false until refreshProductDetails has found a free pricing phase, even when
        // the feature is supported.
        val result = isFeatureSupported() && subscriptionsSupported
        AppLog.logger.debug(Strings.decode(-16914504396024L, StringTable.keys) + result)
        return result
    }

    fun launchBillingFlow(activity: ye, offerSku: String) {
        val keys = StringTable.keys
        val productDetails = productCache[offerSku]
        // Unknown details emit event 4 and start a refresh, so a later call can succeed. This call
        // does not retry.
        if (productDetails == null) {
            AppLog.logger.error(Strings.decode(-17378360863992L, keys) + offerSku)
            eventFlow.tryEmit(4)
            coroutineScope.launch { refreshProductDetails() }
            return
        }

        // For this product type, the first offer's token is used. It replaces any one-time offer
        // token set below.
        val offerId: String? = if (productDetails.productType == Strings.decode(-17597404196088L, keys)) {
            productDetails.offers?.firstOrNull()?.offerToken
        } else {
            null
        }

        val paramsBuilder = PurchaseParamsBuilder(9, false)
        paramsBuilder.productDetails = productDetails
        if (productDetails.oneTimeOffer() != null) {
            val token = productDetails.oneTimeOffer()!!.offerToken
            if (token != null) {
                paramsBuilder.offerToken = token
            }
        }
        if (offerId != null) {
            if (TextUtils.isEmpty(offerId)) {
                Errors.illegalArgument("offerToken can not be empty")
            }
            paramsBuilder.offerToken = offerId
        }

        val productParams = ArrayList(listOf(ProductPurchaseParams(paramsBuilder)))
        if (productParams.isEmpty()) {
            Errors.illegalArgument("Details of the products must be provided.")
        }
        for (params in productParams) {
            if (params == null) {
                Errors.illegalArgument("ProductDetailsParams cannot be null.")
            }
        }

        val flowParams = FlowParams()
        flowParams.hasPackageName = !productParams[0].productDetails.json.optString("packageName").isEmpty()
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val noExternalTransaction = TextUtils.isEmpty(null)
        if (hasOldPurchase && !noExternalTransaction) {
            Errors.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        flowParams.updateParams = Callbacks(25)
        flowParams.extraParams = ArrayList()
        flowParams.productParams = zzca.this_(productParams)

        val result = billingConnection.launchBillingFlow(activity, flowParams)
        val logger = AppLog.logger
        logger.debug(Strings.decode(-17764907920632L, keys) + result.responseCode)
        // On failure the code is emitted and the products and purchases are reloaded, in case the
        // connection or cache was stale.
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

    fun isPurchaseHistoryReady(): Boolean {
        val state = _purchaseHistory.value
        if (state != FlashModes.NONE && state != FlashModes.INVALID) {
            return true
        }
        return true
    }

    fun annualProductDetails(): ProductInfo? {
        val productId = Strings.decode(-15961021656312L, StringTable.keys)
        return productCache[productId]
    }

    suspend fun queryPurchases(products: List<ProductQuery>?): List<ProductInfo> {
        val keys = StringTable.keys
        val params = QueryParams()
        if (products == null || products.isEmpty()) {
            Errors.illegalArgument("Product list cannot be empty.")
        }

        val productTypes = HashSet<String>()
        for (product in products) {
            // play_pass_subs is left out of the check, and all other products in one query must
            // share a type.
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            Errors.illegalArgument("All products should be of the same product type.")
        }
        params.products = zzca.this_(products)
        if (params.products == null) {
            Errors.illegalArgument("Product list must be set to a non empty list.")
        }

        val queryParams = QueryParams()
        queryParams.products = params.products
        val (result, response) = suspendCancellableCoroutine<Pair<BillingOutcome, ProductQueryResult>> { continuation ->
            billingConnection.queryProductDetails(queryParams, ContinuationCallback(continuation, 4))
        }

        if (result.responseCode != 0) {
            AppLog.logger.warn(
                Strings.decode(-11429831159032L, keys) + result.responseCode +
                    Strings.decode(-11571565079800L, keys) + result.debugMessage
            )
            // A failed query yields an empty list, which callers treat as "no details".
            return emptyList()
        }

        // Products the store could not return are only logged. The rest are still returned.
        response.unfetchedProducts.takeIf { it.isNotEmpty() }?.let { unfetched ->
            AppLog.logger.warn(Strings.decode(-11640284556536L, keys) + unfetched)
        }

        return response.productDetails
    }

    suspend fun refreshProductDetails() {
        val keys = StringTable.keys
        val subscriptionIds = listOf(
            Strings.decode(-10811355868408L, keys),
            Strings.decode(-10905845148920L, keys)
        )
        val subscriptionProducts = subscriptionIds.map { productId ->
            buildProduct(productId, Strings.decode(-10996039462136L, keys))
        }
        // Each group is a separate query because one query takes a single product type. The groups
        // run in parallel.
        val groups = listOf(
            subscriptionProducts,
            listOf(buildProduct(Strings.decode(-11017514298616L, keys), Strings.decode(-11090528742648L, keys)))
        )
        val results = groups.map { group ->
            coroutineScope.async { queryPurchases(group) }
        }.awaitAll()

        val details = ArrayList<ProductInfo>()
        for (result in results) {
            details.addAll(result)
        }
        // When nothing came back, the cache and subscriptionsSupported keep their previous values.
        if (details.isEmpty()) return

        AppLog.logger.debug(Strings.decode(-11116298546424L, keys) + details)
        for (productDetails in details) {
            // Entries are added or replaced here but never removed.
            productCache[productDetails.productId] = productDetails
        }

        // listOfNotNull skips products not cached, so a missing product cannot cause a failure
        // here.
        val priceProducts = listOfNotNull(
            productCache[Strings.decode(-15866532375800L, keys)],
            annualProductDetails()
        )
        // True when any of the products offers a free pricing phase
        subscriptionsSupported = priceProducts.any { findFreePricingPhase(it) != null }
        AppLog.logger.debug(Strings.decode(-16708345965816L, keys) + subscriptionsSupported)
    }

    suspend fun processPurchases() {
        val keys = StringTable.keys
        val productTypes = listOf(
            Strings.decode(-12147090697464L, keys),
            Strings.decode(-12168565533944L, keys)
        )
        // Both purchase types are queried in parallel.
        val results = productTypes.map { type ->
            coroutineScope.async { billingConnection.queryPurchasesAsync(type) }
        }.awaitAll()

        val failed = results.map { it.billingResult }.firstOrNull { it.responseCode != 0 }
        // If either query fails, the cache, flag and state keep their previous values. A partial
        // result is never taken as a lost entitlement.
        if (failed != null) {
            AppLog.logger.warn(
                Strings.decode(-12194335337720L, keys) + failed.responseCode +
                    Strings.decode(-12344659193080L, keys) + failed.debugMessage
            )
            return
        }

        val purchases = ArrayList<PurchaseRecord>()
        for (result in results) {
            purchases.addAll(result.purchases)
        }

        val map = LinkedHashMap<String, PurchaseRecord>()
        var invalid = false
        for (purchase in purchases) {
            val signedData = purchase.originalJson
            val signature = purchase.signature

            val verified = run verify@{
                // An empty signed payload, key or signature counts as unverified, not as an error.
                if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(PurchaseKeys.PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
                    AppLog.logger.warn(Strings.decode(-18765635300600L, keys))
                    return@verify false
                }
                val key: PublicKey = try {
                    val keyBytes = Base64.decode(PurchaseKeys.PUBLIC_KEY, Base64.DEFAULT)
                    KeyFactory.getInstance(PurchaseKeys.KEY_ALGORITHM).generatePublic(X509EncodedKeySpec(keyBytes))
                } catch (e: NoSuchAlgorithmException) {
                    // A missing algorithm is a platform problem rather than a bad purchase, so it
                    // propagates and aborts the whole pass.
                    Failures.rethrow(e)
                } catch (e: InvalidKeySpecException) {
                    val message = Strings.decode(-19040513207544L, keys) + e
                    AppLog.logger.warn(message)
                    // The result here must be a PublicKey or a throw, because it is assigned to
                    // key.
                    KeyFailures.invalidKey(message)
                }
                val signatureBytes: ByteArray = try {
                    Base64.decode(signature, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    // A signature that is not valid Base64 fails only this purchase.
                    AppLog.logger.warn(Strings.decode(-19212311899384L, keys))
                    return@verify false
                }
                try {
                    val verifier = Signature.getInstance(PurchaseKeys.SIGNATURE_ALGORITHM)
                    verifier.initVerify(key)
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

            // An unverified purchase is left out of the map and marks the whole pass as having
            // invalid purchases.
            if (!verified) {
                AppLog.logger.error(Strings.decode(-13079098600696L, keys) + purchase)
                invalid = true
                continue
            }

            // Purchase state 4 marks a pending purchase
            if (purchase.json.optInt("purchaseState", 1) != 4) {
                AppLog.logger.debug(Strings.decode(-13306731867384L, keys) + purchase)
                val productIds = ArrayList<String>()
                val json: JSONObject = purchase.json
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
                // A purchase with no product id is dropped. Only the first id is used as the key,
                // and a later purchase for the same id replaces the earlier one.
                val productId = productIds.firstOrNull() ?: continue
                AppLog.logger.debug(Strings.decode(-13426990951672L, keys) + productId)
                map[productId] = purchase
                // A missing acknowledged field defaults to true, so no acknowledgement is sent for
                // it. The acknowledgement runs in its own coroutine, so its retries do not hold up
                // this pass.
                if (!purchase.json.optBoolean("acknowledged", true)) {
                    coroutineScope.launch { acknowledgePurchase(purchase) }
                }
                continue
            }
            AppLog.logger.warn(Strings.decode(-13212242586872L, keys) + purchase)
        }

        // This is set before updateState runs. updateState checks for an empty cache first, so
        // purchases that all fail verification give NONE, not INVALID.
        hasInvalidPurchases = invalid
        // The old entries are trimmed to the new key set and then overwritten, not cleared and
        // refilled. Keys present in both passes stay in the map throughout, so a concurrent
        // updateState never sees them missing.
        purchasesCache.keys.retainAll(map.keys)
        purchasesCache.putAll(map)
        AppLog.logger.info(Strings.decode(-13491415461112L, keys) + purchasesCache)

        updateState()
    }

    fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<PurchaseRecord>?) {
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
        // A successful update triggers a full re-query rather than using the list passed in.
        coroutineScope.launch { processPurchases() }
    }

    companion object {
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

        @JvmStatic
        fun buildProduct(productId: String, productType: String): ProductQuery {
            val builder = ProductQueryBuilder(28, false)
            builder.productId = productId
            builder.productType = productType
            // First-party products need a serialized doc id, and this builder never sets one.
            if ("first_party" == productType) {
                Errors.illegalArgument("Serialized doc id must be provided for first party products.")
            }
            if (builder.productId == null) {
                Errors.illegalArgument("Product id must be provided.")
            }
            return ProductQuery(builder)
        }

        @JvmStatic
        fun findPricingPhase(productDetails: ProductInfo): PricePhase? {
            val offers = productDetails.offers ?: return null
            val lastPhases = ArrayList<PricePhase>()
            for (offer in offers) {
                val phase = offer.pricingPhases.phaseList.lastOrNull()
                if (phase != null) {
                    lastPhases.add(phase)
                }
            }
            val paidPhase = lastPhases.lastOrNull { it.priceMicros > 0L }
            if (paidPhase == null) {
                return offers.lastOrNull()?.let { it.pricingPhases.phaseList.lastOrNull() }
            }
            return paidPhase
        }

        @JvmStatic
        fun formatPrice(productDetails: ProductInfo): String? {
            val format = NumberFormat.getCurrencyInstance()
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 0
            if (productDetails.productType == Strings.decode(-16231604595960L, StringTable.keys)) {
                val phase = findPricingPhase(productDetails)
                if (phase != null) {
                    format.currency = Currency.getInstance(phase.currencyCode)
                    return format.format(phase.priceMicros / 1E06F)
                }
            } else {
                val offer = productDetails.oneTimeOffer()
                if (offer != null) {
                    format.currency = Currency.getInstance(offer.currencyCode)
                    return format.format(offer.priceMicros / 1E06F)
                }
            }
            return null
        }

        @JvmStatic
        fun findFreePricingPhase(productDetails: ProductInfo): PricePhase? {
            val offers = productDetails.offers ?: return null
            val phases = ArrayList<PricePhase>()
            for (offer in offers) {
                phases.addAll(offer.pricingPhases.phaseList)
            }
            return phases.firstOrNull { it.priceMicros == 0L }
        }
    }
}
