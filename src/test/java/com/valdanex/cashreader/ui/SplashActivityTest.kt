/*
 * Runs SplashActivity under Robolectric and checks which activity it starts next, given what
 * AppPreferences holds. Each test writes preferences first. Then launch builds the activity
 * through setup, requires it to be finishing, and returns the intent it started. The route depends
 * on the onboarding flag, a saved currency and the featureParam extra.
 */
package com.valdanex.cashreader.ui

import android.content.Intent
import app.core.AppPreferences
import app.core.DecoderKeys
import app.core.StringDecoder
import com.valdanex.cashreader.onboarding.OnboardingFirstCameraPermissionActivity
import com.valdanex.cashreader.recognition.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent = Intent(app, SplashActivity::class.java)): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertTrue(splash.isFinishing)
        // nextStartedActivity takes the intent off Robolectric's queue, so a second launch in the
        // same test reads its own intent and not the first one's.
        return shadowOf(splash).nextStartedActivity
    }

    private fun markOnboardingSeen() {
        AppPreferences(app).prefs.edit().putBoolean(StringDecoder.decode(-33561797635320L, DecoderKeys.MAIN), true).commit()
    }

    @Test
    fun freshInstallStartsOnboarding() {
        assertEquals(OnboardingFirstCameraPermissionActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun seenOnboardingWithSavedCurrencyOpensMainScreenWithTheGivenCode() {
        markOnboardingSeen()
        AppPreferences(app).setSavedCurrency("EUR")
        val next = launch(Intent(app, SplashActivity::class.java).putExtra("featureParam", "USD"))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The extra wins over the saved EUR, so featureParam USD comes back as currency_code USD.
        assertEquals("USD", next.getStringExtra("currency_code"))
        // Without the extra, the saved EUR is not passed on and the intent has no currency_code.
        assertNull(launch().getStringExtra("currency_code"))
    }

    @Test
    fun seenOnboardingWithoutCurrencyStartsOnboardingAgain() {
        markOnboardingSeen()
        assertEquals(OnboardingFirstCameraPermissionActivity::class.java.name, launch().component!!.className)
    }
}
