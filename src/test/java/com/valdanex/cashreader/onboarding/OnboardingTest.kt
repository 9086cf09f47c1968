/*
 * Walks the four onboarding screens one at a time and then the splash screen, checking which
 * activity each one starts and whether it finishes. The camera screen shows a dialog that back
 * does not close, and the test then feeds permission results in by hand. The currency screen moves
 * on only after a saved currency is there when it resumes. The offer screen opens either
 * subscriptions or the terms. Agreeing on the terms screen opens the main screen, and so does the
 * splash screen afterwards.
 */
package com.valdanex.cashreader.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Button
import app.core.AppPreferences
import com.valdanex.cashreader.R
import com.valdanex.cashreader.recognition.MainActivity
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity
import com.valdanex.cashreader.subscription.SubscriptionActivity
import com.valdanex.cashreader.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Gives the target class of an explicit intent; it throws if the intent has no component.
     */
    private fun Intent.target() = component!!.className

    @Test
    fun cameraScreenRefusesTheLicenceAndBehindItFollowsThePermissionAnswer() {
        val activity = Robolectric.buildActivity(OnboardingFirstCameraPermissionActivity::class.java).setup().get()
        // The dialog is already showing when setup ends, without any tap.
        val refusal = ShadowDialog.getLatestDialog()
        assertTrue(refusal.isShowing)
        // Back does not close the dialog.
        refusal.onBackPressed()
        assertTrue(refusal.isShowing)

        // Behind the check: the answers to the camera prompt, as the system hands them over.
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // Results come in under request code 1. A denial keeps the screen open and starts an
        // intent whose data ends with the package name.
        activity.onRequestPermissionsResult(1, permissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(activity.isFinishing)
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().endsWith(activity.packageName))

        // A grant moves on to the currency screen and finishes this one.
        activity.onRequestPermissionsResult(1, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(OnboardingSecondChooseCurrencyActivity::class.java.name, shadowOf(activity).nextStartedActivity.target())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun currencyScreenGoesOnOnceACurrencyIsSaved() {
        val controller = Robolectric.buildActivity(OnboardingSecondChooseCurrencyActivity::class.java).setup()
        assertFalse(controller.get().isFinishing)

        // The chooser opens, but nothing is saved yet, so the screen stays.
        controller.get().findViewById<Button>(R.id.buttonChooseCurrency).performClick()
        assertEquals(ChooseCurrencyActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.target())

        AppPreferences(app).setSavedCurrency("EUR")
        // Pausing and resuming makes the screen look again and find the saved currency.
        controller.pause().resume()
        assertEquals(OnboardingThirdSubscriptionActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.target())
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun offerScreenOpensTheSubscriptionOrTheTerms() {
        val activity = Robolectric.buildActivity(OnboardingThirdSubscriptionActivity::class.java).setup().get()
        // Subscribing opens the subscription screen without leaving the offer.
        activity.findViewById<Button>(R.id.buttonSubscribe).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.target())
        assertFalse(activity.isFinishing)

        // Continuing goes to the terms screen and finishes the offer.
        activity.findViewById<Button>(R.id.buttonContinue).performClick()
        assertEquals(OnboardingFourthTermsActivity::class.java.name, shadowOf(activity).nextStartedActivity.target())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreeingEndsOnboardingSoTheNextStartOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(OnboardingFourthTermsActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.buttonTermOfUse).performClick()
        // The terms button opens a view intent, not an app screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<Button>(R.id.buttonAgree).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.target())

        AppPreferences(app).setSavedCurrency("EUR")
        // With a currency saved and the terms agreed, a new splash screen is expected to open the
        // main screen directly.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.target())
    }
}
