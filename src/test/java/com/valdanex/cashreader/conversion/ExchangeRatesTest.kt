/*
 * Checks ExchangeRates against an S3Server serving the rates object, and checks the
 * conversion-currency fallback in AppPreferences. A refresh reads the JSON list and collapses
 * duplicate currency codes into ratesByCode. It then writes the rates and a timestamp into the
 * encrypted preference store, which stored() reads back. A failed refresh must leave both the
 * in-memory rates and the stored copy as they were. The S3 URL setting is swapped in before each
 * test, and the value found when the test instance was built is put back afterwards.
 */
package com.valdanex.cashreader.conversion

import org.robolectric.RuntimeEnvironment
import app.core.AppPreferences
import app.core.ConversionRate
import app.core.ConversionSharedPrefs
import app.core.EncryptedPreferenceStore
import app.core.ExchangeRates
import app.core.S3Endpoint
import app.core.S3Server
import app.core.StringDecoder
import com.amazonaws.auth.AnonymousAWSCredentials
import com.valdanex.cashreader.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExchangeRatesTest {
    private val s3 = S3Server()
    private val context = RuntimeEnvironment.getApplication()

    private val outside: String? = System.getProperty(S3Endpoint.URL_SETTING)

    @Before
    fun pointTheAppAtS3() {
        System.setProperty(S3Endpoint.URL_SETTING, s3.url)
    }

    @After
    fun stop() {
        s3.stop()
        outside?.let { System.setProperty(S3Endpoint.URL_SETTING, it) } ?: System.clearProperty(S3Endpoint.URL_SETTING)
    }

    /**
     * Each call replaces the one object that ExchangeRates reads, so a test can serve successive
     * payloads.
     */
    private fun serve(json: String) = s3.put(ExchangeRates.bucket, ExchangeRates.key, json.toByteArray())

    /**
     * Credentials are passed lazily, so they are built only when first accessed.
     */
    private fun rates() = ExchangeRates(EncryptedPreferenceStore(context), lazy { AnonymousAWSCredentials() })

    /**
     * Reads the raw JSON under ratesKey and decodes it with ConversionSharedPrefs; null when
     * nothing has been stored.
     */
    private fun stored(rates: ExchangeRates): List<ConversionRate>? =
        rates.preferenceStore.preferences.getString(rates.preferenceStore.ratesKey, null)
            ?.let { Json.decodeFromString(ConversionSharedPrefs.serializer(), it).rates }

    @Test
    fun refreshKeepsTheLastRateOfACodeAtItsFirstPlaceAndStoresThem() {
        // USD appears twice. The expected list keeps USD first with its later rate of 3.0 and
        // inverse of 0.25, then EUR.
        serve("""[{"currencyCode":"USD","rate":1.0,"inverseRate":1.0},{"currencyCode":"EUR","rate":2.0,"inverseRate":0.5},""" +
            """{"currencyCode":"USD","rate":3.0,"inverseRate":0.25}]""")
        val rates = rates()
        rates.refresh()
        val expected = listOf(ConversionRate("USD", 3f, 0.25f), ConversionRate("EUR", 2f, 0.5f))
        assertEquals(expected, rates.ratesByCode.values.toList())
        assertEquals(ConversionRate("EUR", 2f, 0.5f), rates.rateFor("EUR"))
        // A code missing from the list gives null instead of an error.
        assertNull(rates.rateFor("CZK"))
        assertEquals(expected, stored(rates))
        // The stored timestamp equals lastUpdated in milliseconds.
        assertEquals(rates.lastUpdated!!.time, rates.preferenceStore.preferences.getLong(rates.preferenceStore.updatedAtKey, 0))
    }

    @Test
    fun anEmptyListFailsAndLeavesTheRatesAsTheyWere() {
        serve("""[{"currencyCode":"EUR","rate":2.0,"inverseRate":0.5}]""")
        val rates = rates()
        rates.refresh()
        val updated = rates.lastUpdated
        serve("[]")
        // refresh() throws IllegalStateException on an empty list, while update() must swallow the
        // same failure.
        assertThrows(IllegalStateException::class.java) { rates.refresh() }
        // The update logs the failure and throws nothing.
        runBlocking { rates.update() }
        // After both failures, the stored list, the rate in memory and lastUpdated still match the
        // first refresh.
        assertEquals(listOf(ConversionRate("EUR", 2f, 0.5f)), stored(rates))
        assertEquals(ConversionRate("EUR", 2f, 0.5f), rates.rateFor("EUR"))
        assertEquals(updated, rates.lastUpdated)
    }

    @Test
    fun theConversionCurrencyFallsBackToTheSavedCurrency() {
        val preferences = AppPreferences(context)
        // The preference key of the conversion currency, read directly to see whether a value was
        // copied into it.
        val key = context.getString(R.string.pref_key_conversion_currency)
        // Nothing saved at all: null, and nothing stored.
        assertNull(preferences.getConversionCurrency())
        // Without a conversion currency, the saved one is returned and kept as the conversion currency.
        preferences.setSavedCurrency("CZK")
        assertEquals("CZK", preferences.getConversionCurrency())
        // The fallback is also written under the conversion key.
        assertEquals("CZK", preferences.prefs.getString(key, null))
        // A conversion currency of its own wins over the saved one.
        preferences.saveConversionCurrency("EUR")
        preferences.setSavedCurrency("USD")
        assertEquals("EUR", preferences.getConversionCurrency())
        // A saved currency equal to the hidden value gives no conversion currency and is not copied.
        preferences.saveConversionCurrency(null)
        preferences.setSavedCurrency(StringDecoder.decode(-34828812987640L, null))
        assertNull(preferences.getConversionCurrency())
        assertNull(preferences.prefs.getString(key, null))
    }
}
