/*
 * Keeps currency exchange rates from an S3 object in memory and in preferences. Construction
 * launches update on the main scope, and update runs refresh on the IO dispatcher and logs either
 * outcome. refresh downloads and parses the JSON list and builds a code-to-rate map. It then saves
 * the list and the time, and swaps in the new map and date. rateFor reads the map without locking.
 * It returns null for an unknown code and for every code until a refresh completes.
 */
package app.core

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GetObjectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.Date

/**
 * The exchange rates: read from an S3 object (a JSON list of [ConversionRate]), kept in memory by
 * currency code and stored in [preferenceStore]. Built once at the application's start, which
 * starts one refresh ([update], CoroutineTask index 10; its body, [refresh], is BackgroundTask
 * case 3).
 */
class ExchangeRates(
    val preferenceStore: EncryptedPreferenceStore,
    val credentials: Lazy<AWSCredentials>,
) {
    companion object {
        // The tree holds neither hidden id of the rates object's bucket and key; these two stand
        // for them.
        @JvmField
        val bucket: String = StringDecoder.decode(1L, StringDecoder.TABLE)

        @JvmField
        val key: String = StringDecoder.decode(2L, StringDecoder.TABLE)
    }

    @Volatile
    var ratesByCode: Map<String, ConversionRate> = emptyMap()

    @Volatile
    var lastUpdated: Date? = null

    init {
        // The refresh starts as soon as the object is built; construction does not wait for it.
        MainScope().launch { update() }
    }

    fun rateFor(currencyCode: String): ConversionRate? = ratesByCode[currencyCode]

    /** Refreshes on the IO dispatcher; failures are logged, not thrown. */
    suspend fun update() {
        try {
            withContext(Dispatchers.IO) { refresh() }
            Timber.d(StringDecoder.decode(-56342236482480L, StringDecoder.TABLE))
            Timber.d("Conversion rates update successful")
        } catch (t: Throwable) {
            // A coroutine cancellation is rethrown here and skips the failure logs.
            Failures.wrap(t)
            Timber.e(t, StringDecoder.decode(-56462495566768L, StringDecoder.TABLE))
            Timber.d("Conversion rates update failed")
        }
    }

    /**
     * Reads the rates object (a blocking call: off the main thread). An empty list throws and
     * leaves the stored rates as they were; for a code listed twice the later entry wins but keeps
     * the first one's position.
     */
    fun refresh() {
        val keys = StringDecoder.TABLE
        // The rates object is always read from EU_CENTRAL_1, whatever region a currency's model
        // uses.
        val client = S3Endpoint.point(AmazonS3Client(credentials.value, Region.getRegion(Regions.EU_CENTRAL_1)))
        Timber.d(StringDecoder.decode(-59357303524272L, keys))
        val request = GetObjectRequest(bucket, key)
        Timber.d(StringDecoder.decode(-59297173982128L, keys))
        val s3Object = client.getObject(request)
        Timber.d(StringDecoder.decode(-59249929341872L, keys))
        val text = s3Object.objectContent.bufferedReader(Charsets.UTF_8).use { it.readText() }
        Timber.d(StringDecoder.decode(-58335101307824L, keys) + text)
        // A malformed body throws here, before anything is stored.
        val rateList = Json.decodeFromString(ListSerializer(ConversionRate.serializer()), text)
        Timber.d(StringDecoder.decode(-58528374836144L, keys) + rateList)
        check(rateList.isNotEmpty()) { StringDecoder.decode(-58674403724208L, keys) }
        val byCode = LinkedHashMap<String, ConversionRate>()
        for (rate in rateList) {
            byCode[rate.currencyCode] = rate
        }
        val stored = ConversionSharedPrefs(byCode.values.toList())
        val date = Date()
        val preferences = preferenceStore.preferences
        // Storage is written before the in-memory fields change. Each apply commits its own edit
        // in the background, so the rates and their time are saved as two separate edits.
        preferences.edit().putString(preferenceStore.ratesKey, Json.encodeToString(ConversionSharedPrefs.serializer(), stored)).apply()
        preferences.edit().putLong(preferenceStore.updatedAtKey, date.time).apply()
        // The map is assigned before the date, so a reader may briefly see new rates with the
        // previous date.
        ratesByCode = byCode
        lastUpdated = date
    }
}
