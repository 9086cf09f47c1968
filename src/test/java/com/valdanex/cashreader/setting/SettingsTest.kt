/*
 * Tests settings rules against shared AppPreferences and a VibrationController on the shadowed
 * system vibrator. Preference XML is inflated directly to check that values written by the screens
 * read back through AppPreferences. SettingsFragment and SettingsVibrationFragment are hosted on a
 * plain AppCompatActivity with injected set to true and their fields filled by hand. Vibration
 * checks compare the pattern the shadow vibrator last received with TierLevel's patterns.
 */
package com.valdanex.cashreader.setting

import android.content.Context
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import app.core.AppPreferences
import app.core.BillingClientImpl
import app.core.DeviceInfo
import app.core.SecurePrefsStore
import app.core.LensFacing
import app.core.OutputSpec
import app.core.PlnLevels
import app.core.TierLevel
import app.core.VibrationController
import com.valdanex.cashreader.R
import com.valdanex.cashreader.setting.vibration.SettingsVibrationFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Compared as a string against the class name in the subscription preference's intent.
 */
private const val SubscriptionActivityName = "com.valdanex.cashreader.subscription.SubscriptionActivity"

/** The settings' rules, behind the integrity check that stops their screens at injection. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)
    private val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val controller = VibrationController(vibrator, prefs)

    private fun key(id: Int) = app.getString(id)

    /**
     * Inflating through a new PreferenceManager binds the preferences to the default shared
     * preferences, so a value set on them is stored where AppPreferences reads it.
     */
    private fun <T : Preference> inflated(xml: Int, key: Int): T =
        PreferenceManager(app).inflateFromResource(app, xml, null).findPreference<T>(key(key))!!

    @Test
    fun aChoiceOnTheScreensIsReadBackByAppPreferences() {
        // Index 1 of the camera list maps to the front lens.
        inflated<ListPreference>(R.xml.preferences, R.string.pref_key_toggle_camera).setValueIndex(1)
        assertEquals(LensFacing.FRONT, prefs.getCameraFacing())
    }

    @Test
    fun aNotePlaysItsPatternScaledBySpeed() {
        val note = PlnLevels.levelsByValue[3] as OutputSpec // the 100, the fourth note
        // commit writes synchronously, so the slow speed is stored before vibrate reads it.
        prefs.prefs.edit().putString(key(R.string.pref_key_vibrate_speed), key(R.string.pref_value_vibrations_speed_slow)).commit()
        // Taken before vibrate, so the measured wait is never shorter than the real one.
        val before = System.currentTimeMillis()
        controller.vibrate(note)
        // The slow speed plays the fourth pattern scaled by 1.4.
        assertArrayEquals(TierLevel.FOURTH.changePatternSpeed(1.4f), shadowOf(vibrator).pattern)
        // The next vibration waits for the pattern and 1250 ms more.
        val wait = controller.nextVibrationTime - before
        // Up to 1000 ms is allowed for the time spent between before and the call; less than the
        // exact sum fails.
        assertTrue("$wait", wait - (TierLevel.FOURTH.getPatternDurationWithSpeed(1.4f) + 1250) in 0..1000)
    }

    /**
     * commitNow adds the fragment synchronously, so its preferences exist when the test reads
     * them.
     */
    private fun hosted(fragment: androidx.fragment.app.Fragment) =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    @Test
    fun settingsShowTheSubscriptionState() {
        // The settings, their fields filled by the test instead of the injection.
        val fragment = SettingsFragment().also {
            it.injected = true
            it.appPreferences = prefs
            it.billingClient = BillingClientImpl(app, SecurePrefsStore(app, DeviceInfo(app)))
        }
        hosted(fragment)
        // Runs pending main-looper work before the summary is read.
        ShadowLooper.idleMainLooper()
        val subscription = fragment.findPreference<Preference>(key(R.string.pref_key_subscription))!!
        // A fresh billing client has no subscription, so the summary shows the none state.
        assertEquals(app.getString(R.string.subscription_state_none), subscription.summary)
        assertEquals(SubscriptionActivityName, subscription.intent!!.component!!.className)
    }

    @Test
    fun hapticNeedsAmplitudeControl() {
        prefs.prefs.edit().putBoolean(key(R.string.pref_key_vibrate_haptic), true).commit()
        // The same checks run for a vibrator without and with amplitude control, each time on a
        // newly hosted fragment.
        for (amplitude in listOf(false, true)) {
            shadowOf(vibrator).setHasAmplitudeControl(amplitude)
            assertEquals(amplitude, controller.supportsAmplitude())
            // The vibration screen, its fields filled by the test instead of the injection.
            val fragment = SettingsVibrationFragment().also { it.injected = true; it.vibrationManager = controller }
            hosted(fragment)
            val haptic = fragment.findPreference<Preference>(key(R.string.pref_key_vibrate_haptic))!!
            assertEquals(amplitude, haptic.isEnabled)
            // Without amplitude control the haptic switch is disabled and its summary says it is
            // not supported.
            if (!amplitude) assertEquals(app.getString(R.string.not_supported), haptic.summary)
            // Either way the note's timings play, with amplitudes where the vibrator has them.
            controller.vibrate(PlnLevels.levelsByValue[2] as OutputSpec)
            // Entry 2 of the PLN levels plays the FIRST pattern at speed 1.
            assertArrayEquals(TierLevel.FIRST.changePatternSpeed(1f), shadowOf(vibrator).pattern)
        }
    }
}
