package com.valdanex.cashreader.recognition

import app.core.joinOnMainLooper
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.core.CaptureMode
import app.core.ChfConfig
import app.core.EncryptedFileManager
import app.core.CameraController
import app.core.ImageLoader
import app.core.InspectionSaveContinuation
import app.core.ModelLoadListener
import app.core.NamedKey
import app.core.OutputSpec
import app.core.RawRecognition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Recognition behind the integrity check, without the injection: the loader built directly, as the reader would. */
@RunWith(RobolectricTestRunner::class)
class SmoothingTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Notes : ModelLoadListener {
        val seen = mutableListOf<Any>()
        override fun onCurrencyInitialized() {}
        override fun onCurrencyDownloadStart() {}
        override fun onCurrencyDownloadError() {}
        override fun onRecognitionError(error: NamedKey) {}
        override fun onDenominationDetected(item: OutputSpec) { seen += item.number }
        override fun resetResultViews() { seen += "nothing" }
    }

    private val notes = Notes()
    private val loader = EncryptedFileManager(context).let { ImageLoader(context, CameraController(it), null, it) }.also {
        System.loadLibrary("native-lib")
        it.startLoad(ChfConfig.CHF_CONFIG, notes)
        it.loadJob.joinOnMainLooper()
    }

    private fun pass(mode: CaptureMode, vararg top: RawRecognition) =
        InspectionSaveContinuation(0L, loader.session, top.toList(), mode).invokeSuspend(Unit)

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun oneFrameEndToEndGivesItsNote() {
        val frame = Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val results = loader.session.classify(frame)
        pass(CaptureMode.SINGLE_BITMAP, *results.toTypedArray())
        assertEquals(listOf<Any>(100.0f), notes.seen)
    }

    @Test
    fun aSingleBitmapNeedsATopConfidenceOfAtLeast08() {
        val id = ChfConfig.CHF_CONFIG.countryNames.keys.first() as Int
        pass(CaptureMode.SINGLE_BITMAP, RawRecognition(id, 0.79f))
        pass(CaptureMode.SINGLE_BITMAP, RawRecognition(id, 0.8f))
        assertEquals("nothing", notes.seen[0])
        assertEquals((ChfConfig.CHF_CONFIG.countryNames[id] as OutputSpec).number, notes.seen[1])
    }

    @Test
    fun theStreamVotesByMajorityOverItsWindow() {
        val ids = ChfConfig.CHF_CONFIG.countryNames.keys.map { it as Int }
        // A burst younger than 500 ms waits; at 550 ms the last 500 ms hold three of four frames
        // for one note at 0.9 (2.7 / 4 = 0.675, above the setting): that note.
        pass(CaptureMode.CAMERA_STREAM, RawRecognition(ids[0], 0.9f))
        later(100)
        pass(CaptureMode.CAMERA_STREAM, RawRecognition(ids[1], 0.9f))
        assertEquals(emptyList<Any>(), notes.seen)
        later(100)
        pass(CaptureMode.CAMERA_STREAM, RawRecognition(ids[0], 0.9f))
        later(100)
        pass(CaptureMode.CAMERA_STREAM, RawRecognition(ids[0], 0.9f))
        assertEquals(emptyList<Any>(), notes.seen)
        later(250)
        pass(CaptureMode.CAMERA_STREAM, RawRecognition(ids[0], 0.9f))
        assertEquals(listOf<Any>((ChfConfig.CHF_CONFIG.countryNames[ids[0]] as OutputSpec).number), notes.seen)
    }
}
