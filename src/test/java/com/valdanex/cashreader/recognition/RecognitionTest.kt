package com.valdanex.cashreader.recognition

import android.graphics.Bitmap
import android.graphics.Color
import app.core.BitmapClassifier
import app.core.ChfConfig
import app.core.OutputSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class RecognitionTest {
    private val model = RuntimeEnvironment.getApplication().assets.open("placeholder_model.tflite").use {
        val bytes = it.readBytes()
        ByteBuffer.allocateDirect(bytes.size).put(bytes).also { b -> b.rewind() }
    }
    private val classifier = BitmapClassifier(model, ChfConfig.CHF_CONFIG, lazyOf(null))

    private fun picture(color: Int) = Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun noteOf(color: Int): Pair<OutputSpec?, Float> {
        val top = classifier.classify(picture(color))[0]
        return ChfConfig.CHF_CONFIG.countryNames[top.id] as OutputSpec? to top.confidence
    }

    @Test
    fun twoPicturesGiveTwoNotes() {
        val (green, greenScore) = noteOf(Color.GREEN)
        val (blue, blueScore) = noteOf(Color.BLUE)
        assertEquals(100.0f, green!!.number)
        assertEquals(20.0f, blue!!.number)
        assertTrue(greenScore >= 0.8f && blueScore >= 0.8f)
    }
}
