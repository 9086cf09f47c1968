package com.valdanex.cashreader.inspection

import app.core.joinOnMainLooper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.AppComponent
import app.core.BehindChecks
import app.core.CaptureMode
import app.core.ChfConfig
import app.core.GeneratedComponentManager
import app.core.InspectionSaveContinuation
import app.core.OutputSpec
import app.core.PhotoInspectionManager
import app.core.SingletonComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Capture behind the integrity check: the main fragment hosted by hand as in ResultLineTest,
 * with the reader's loader (BehindChecks). The test sets the capture listener and the frame,
 * which nothing in the tree sets (README).
 */
@RunWith(RobolectricTestRunner::class)
class CaptureTest {
    private val hostActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app = hostActivity.application
    private val manager = ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl)
        .photoProvider.get() as PhotoInspectionManager
    private val reader = BehindChecks.reader(app)
    private val screen = AppComponent().apply {
        Fragment::class.java.getDeclaredField("mHost").apply { isAccessible = true }.set(this, hostActivity.supportFragmentManager.host)
        photoInspectionManager = manager
        cashReader = reader
        localizedConfig = ChfConfig.CHF_CONFIG
    }
    private val loader = reader.scanner.also {
        it.startLoad(ChfConfig.CHF_CONFIG, screen.eventHandler)
        it.loadJob.joinOnMainLooper()
    }

    @Test
    fun aCaptureSavesTheFrameAsAJpegNamedFromTheDeviceTheNoteAndTheLocale() {
        val frame = Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val top = loader.session.classify(frame)
        loader.listener = screen.eventHandler
        loader.bitmap = frame
        InspectionSaveContinuation(0L, loader.session, top, CaptureMode.SINGLE_BITMAP).invokeSuspend(Unit)

        val photo = manager.cacheDir.listFiles()!!.single()
        val note = ChfConfig.CHF_CONFIG.countryNames[top[0].id] as OutputSpec
        val locale = Locale.getDefault()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        val parts = listOf(
            "${Build.MODEL}_${ChfConfig.CHF_CONFIG.localeName}", "${note.label}-${(top[0].confidence * 100).roundToInt()}",
            "_${locale.language.uppercase()}-${locale.country.uppercase()}", "${Build.VERSION.RELEASE}-$version",
        )
        assertTrue(photo.name, Regex("^" + parts.joinToString(".*") { Regex.escape(it) }).containsMatchIn(photo.name))
        assertEquals(224, BitmapFactory.decodeFile(photo.path).width)
        assertEquals(null, loader.listener)
        assertEquals(null, loader.bitmap)
    }
}
