package com.valdanex.cashreader.recognition

import android.Manifest
import android.speech.tts.TextToSpeech
import android.view.View
import app.core.AppComponent
import app.core.AppPreferences
import app.core.BehindChecks
import app.core.CameraFrames
import app.core.ChfConfig
import com.valdanex.cashreader.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Recognition, one picture end to end through the app's own joining, behind the integrity
 * check: the main screen with a saved currency (ChfConfig and its bundled model), the camera
 * stand-in's frames of a picture through CameraX to the screen's analyzer, the classifier, the
 * smoothing and the event handler. The green picture gives the 100-franc note, which is not
 * free, and billing answers unpaid: the screen shows and speaks the free-version hint.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun noFrames() {
        System.clearProperty(CameraFrames.FRAMES_SETTING)
    }

    @Test
    fun aPictureFromTheCameraGivesItsNoteOnTheMainScreen() {
        BehindChecks.install(app)
        AppPreferences(app).setSavedCurrency(ChfConfig.CHF_CONFIG.fallbackName)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(CameraFrames.FRAMES_SETTING, File("tools/launch-green.png").absolutePath)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.supportFragmentManager.fragments.single() as AppComponent
        shadowOf(screen.tts()).onInitListener.onInit(TextToSpeech.SUCCESS)
        val hint = activity.findViewById<View>(R.id.hintView)
        // The camera streams on its own thread; the main looper goes on with it.
        repeat(100) {
            if (!hint.isShown) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            }
        }
        assertTrue(hint.isShown)
        assertEquals(app.getString(R.string.banknote_onlyinfullversion), shadowOf(screen.tts()).lastSpokenText)
    }
}
