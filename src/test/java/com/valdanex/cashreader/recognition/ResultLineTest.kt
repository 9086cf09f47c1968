package com.valdanex.cashreader.recognition

import android.content.DialogInterface
import android.os.Vibrator
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.AppComponent
import app.core.AppPreferences
import app.core.BehindChecks
import app.core.BillingClientImpl
import app.core.ChfConfig
import app.core.ContextView
import app.core.ConversionRate
import app.core.CurrencyChf
import app.core.CurrencyRepository
import app.core.DeviceInfo
import app.core.EncryptedPreferenceStore
import app.core.ExchangeRates
import app.core.RemoteConfigHandler
import app.core.SecurePrefsStore
import app.core.SponsorRegistry
import app.core.VibrationController
import app.core.WordCountTiers
import com.amazonaws.auth.AnonymousAWSCredentials
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valdanex.cashreader.R
import com.valdanex.cashreader.setting.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The result line (CurrencyEventHandler.onDenominationDetected) and its download error's
 * Settings button, behind the integrity check: the
 * main fragment is never attached (its attach builds SecureCashReader, which refuses). The test
 * hosts it by hand on a plain activity: it gives the fragment the activity's host and the view of
 * its own layout (Fragment's fields, which only an attach would set) and sets the members that
 * the injection would.
 */
@RunWith(RobolectricTestRunner::class)
class ResultLineTest {
    private val hostActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val preferences = AppPreferences(hostActivity.application)
    private val rates = ExchangeRates(EncryptedPreferenceStore(hostActivity.application), lazy { AnonymousAWSCredentials() })
    private val screen = AppComponent().apply {
        set("mHost", hostActivity.supportFragmentManager.host)
        contextView = ContextView.inflate(hostActivity.layoutInflater, null, false)
        hostActivity.setContentView(contextView.root)
        set("mView", contextView.root)
        appPreferences = preferences
        billingClient = BillingClientImpl(hostActivity.application, SecurePrefsStore(hostActivity.application, DeviceInfo(hostActivity.application)))
        sponsorRegistry = SponsorRegistry(RemoteConfigHandler(FirebaseRemoteConfig.getInstance()), preferences)
        vibrationController = VibrationController(hostActivity.getSystemService(Vibrator::class.java), preferences)
        currencyRepository = CurrencyRepository(rates)
        localizedConfig = ChfConfig.CHF_CONFIG
        ttsReady = true
    }

    private fun AppComponent.set(field: String, value: Any) =
        Fragment::class.java.getDeclaredField(field).apply { isAccessible = true }.set(this, value)

    private val spoken get() = shadowOf(screen.tts()).lastSpokenText
    private val accessibility = shadowOf(hostActivity.getSystemService(AccessibilityManager::class.java))

    @Test
    fun aNoteThatIsNotFreeGivesTheFullVersionHintBySpeechOrAnnouncement() {
        val hint = hostActivity.getString(R.string.banknote_onlyinfullversion)
        assertFalse(screen.billing().isPurchaseHistoryReady())
        screen.eventHandler.onDenominationDetected(WordCountTiers.word50)
        assertEquals(hint, spoken)
        assertTrue(screen.contextView.hintView.isShown)
        assertFalse(screen.contextView.primaryText.isShown)

        // With a screen reader on, the hint is announced, not spoken.
        shadowOf(screen.tts()).clearLastSpokenText()
        accessibility.setEnabled(true)
        accessibility.setTouchExplorationEnabled(true)
        screen.eventHandler.onDenominationDetected(WordCountTiers.word100)
        assertEquals(null, spoken)
        val announced = accessibility.sentAccessibilityEvents.filter { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }
        assertEquals(listOf(hint), announced.map { it.text.joinToString() })
    }

    @Test
    fun aFreeNoteIsToldWithItsAmountInTheConversionCurrency() {
        preferences.saveConversionCurrency("EUR")
        val chf = CurrencyChf.INSTANCE.currencyCode
        rates.ratesByCode = mapOf(chf to ConversionRate(chf, 1f, 1f), "EUR" to ConversionRate("EUR", 1.234f, 0.81f))
        // 10 × 1.234 = 12.34: its remainder in francs (0.34 × 0.81) is under one, so one decimal.
        screen.eventHandler.onDenominationDetected(WordCountTiers.word10)
        val told = hostActivity.getString(R.string.conversion_speech, hostActivity.getString(R.string.chf_10_word_full), "€12.3")
        assertEquals(told, spoken)
        assertEquals(told, screen.contextView.primaryText.contentDescription)
        assertEquals("≈ €12.3", screen.contextView.convertedText.text.toString())
        assertEquals(hostActivity.getString(R.string.chf_localname), screen.contextView.secondaryText.text.toString())
        assertTrue(screen.contextView.convertedText.isShown)

        // A remainder under a tenth of a franc is rounded to whole units: 10 × 25.37 = 253.7 CZK.
        preferences.saveConversionCurrency("CZK")
        rates.ratesByCode += "CZK" to ConversionRate("CZK", 25.37f, 0.0394f)
        screen.eventHandler.onDenominationDetected(WordCountTiers.word10)
        assertTrue(screen.contextView.convertedText.text.toString(), screen.contextView.convertedText.text.endsWith("254"))
    }

    @Test
    fun theDownloadErrorsSettingsButtonOpensTheSettings() {
        screen.cashReader = BehindChecks.reader(hostActivity.application)
        screen.eventHandler.onCurrencyDownloadError()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(SettingsActivity::class.java.name, shadowOf(hostActivity).nextStartedActivity.component?.className)
        assertTrue(screen.contextView.switchCurrency.isEnabled)
    }
}
