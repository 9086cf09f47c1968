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
import app.core.ScrollSpeed
import app.core.TamperException
import app.core.TierLevel
import app.core.VibrationController
import com.valdanex.cashreader.R
import com.valdanex.cashreader.setting.vibration.SettingsVibrationActivity
import com.valdanex.cashreader.setting.vibration.SettingsVibrationFragment
import com.valdanex.cashreader.setting.vibration.VibrationPatternActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

private const val SubscriptionActivityName = "com.valdanex.cashreader.subscription.SubscriptionActivity"

/** The settings' rules, behind the integrity check that stops their screens at injection. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)
    private val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val controller = VibrationController(vibrator, prefs)

    private fun key(id: Int) = app.getString(id)

    private fun <T : Preference> inflated(xml: Int, key: Int): T =
        PreferenceManager(app).inflateFromResource(app, xml, null).findPreference<T>(key(key))!!

    @Test
    fun theScreensStopAtTheIntegrityCheck() {
        for (screen in listOf(SettingsActivity::class.java, SettingsVibrationActivity::class.java, VibrationPatternActivity::class.java)) {
            var cause: Throwable? = runCatching { Robolectric.buildActivity(screen).setup() }.exceptionOrNull()
            while (cause != null && cause !is TamperException) cause = cause.cause
            assertTrue(screen.simpleName, cause is TamperException)
        }
    }

    @Test
    fun preferencesAreReadBackByAppPreferences() {
        PreferenceManager.setDefaultValues(app, R.xml.preferences, false)
        PreferenceManager.setDefaultValues(app, R.xml.preferences_vibration, true)
        // The defaults the readers expect.
        assertEquals(LensFacing.REAR, prefs.getCameraFacing())
        assertEquals(ScrollSpeed.NORMAL, prefs.getVibrationSpeed())
        for ((id, expected) in listOf(R.string.pref_key_beep to true, R.string.pref_key_vibrate_always to true,
                R.string.pref_key_conversion_enabled to true, R.string.pref_key_torch to false, R.string.pref_key_vibrate_haptic to false)) {
            assertEquals(key(id), expected, prefs.prefs.getBoolean(key(id), !expected))
        }
        // A choice made on the screens is what AppPreferences reads.
        inflated<ListPreference>(R.xml.preferences, R.string.pref_key_toggle_camera).setValueIndex(1)
        assertEquals(LensFacing.FRONT, prefs.getCameraFacing())
        val speed = inflated<ListPreference>(R.xml.preferences_vibration, R.string.pref_key_vibrate_speed)
        speed.setValueIndex(0)
        assertEquals(ScrollSpeed.SLOW, prefs.getVibrationSpeed())
        speed.setValueIndex(2)
        assertEquals(ScrollSpeed.FAST, prefs.getVibrationSpeed())
    }

    @Test
    fun aNotePlaysItsPatternScaledBySpeed() {
        assertArrayEquals(longArrayOf(0, 200, 200, 200, 200, 200), TierLevel.THIRD.changePatternSpeed(1f))
        assertArrayEquals(longArrayOf(0, 280, 280, 280), TierLevel.SECOND.changePatternSpeed(1.4f))
        assertEquals(140L, TierLevel.FIRST.getPatternDurationWithSpeed(0.7f))

        val note = PlnLevels.levelsByValue[3] as OutputSpec // the 100, the fourth note
        for ((speed, scale) in listOf(R.string.pref_value_vibrations_speed_slow to 1.4f, R.string.pref_value_vibrations_speed_fast to 0.7f)) {
            prefs.prefs.edit().putString(key(R.string.pref_key_vibrate_speed), key(speed)).commit()
            val before = System.currentTimeMillis()
            controller.vibrate(note)
            assertArrayEquals(TierLevel.FOURTH.changePatternSpeed(scale), shadowOf(vibrator).pattern)
            // The next vibration waits for the pattern and 1250 ms more.
            val wait = controller.nextVibrationTime - before
            assertTrue("$wait", wait - (TierLevel.FOURTH.getPatternDurationWithSpeed(scale) + 1250) in 0..1000)
        }
    }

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
        ShadowLooper.idleMainLooper()
        val subscription = fragment.findPreference<Preference>(key(R.string.pref_key_subscription))!!
        assertEquals(app.getString(R.string.subscription_state_none), subscription.summary)
        assertEquals(SubscriptionActivityName, subscription.intent!!.component!!.className)
    }

    @Test
    fun hapticNeedsAmplitudeControl() {
        prefs.prefs.edit().putBoolean(key(R.string.pref_key_vibrate_haptic), true).commit()
        for (amplitude in listOf(false, true)) {
            shadowOf(vibrator).setHasAmplitudeControl(amplitude)
            assertEquals(amplitude, controller.supportsAmplitude())
            // The vibration screen, its fields filled by the test instead of the injection.
            val fragment = SettingsVibrationFragment().also { it.injected = true; it.vibrationManager = controller }
            hosted(fragment)
            val haptic = fragment.findPreference<Preference>(key(R.string.pref_key_vibrate_haptic))!!
            assertEquals(amplitude, haptic.isEnabled)
            if (!amplitude) assertEquals(app.getString(R.string.not_supported), haptic.summary)
            // Either way the note's timings play, with amplitudes where the vibrator has them.
            controller.vibrate(PlnLevels.levelsByValue[2] as OutputSpec)
            assertArrayEquals(TierLevel.FIRST.changePatternSpeed(1f), shadowOf(vibrator).pattern)
        }
        assertFalse(TierLevel.FIRST.changeHapticSpeed(1f) == TierLevel.FIRST.changeVibrationEffectSpeed(1f))
    }
}
