package com.valdanex.cashreader.models

import app.core.joinOnMainLooper
import app.core.CameraController
import app.core.ChfConfig
import app.core.Constants
import app.core.Container
import app.core.EncryptedFileManager
import app.core.ImageLoader
import app.core.MkdLocaleSettings
import app.core.ModelLoadListener
import app.core.NamedKey
import app.core.S3Endpoint
import app.core.S3Server
import app.core.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ImageLoader.startLoad reports the download and error states and puts the model in use. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    private val s3 = S3Server()
    private val context = RuntimeEnvironment.getApplication()
    private val model = context.assets.open("placeholder_model.tflite").readBytes()

    private class Events : ModelLoadListener {
        val seen = mutableListOf<String>()
        override fun onCurrencyInitialized() { seen += "ready" }
        override fun onCurrencyDownloadStart() { seen += "downloading" }
        override fun onCurrencyDownloadError() { seen += "download error" }
        override fun onRecognitionError(error: NamedKey) { seen += "error" }
    }

    private val outside: String? = System.getProperty(S3Endpoint.URL_SETTING)

    @Before
    fun pointTheAppAtS3() {
        System.loadLibrary("native-lib")
        System.setProperty(S3Endpoint.URL_SETTING, s3.url)
    }

    @After
    fun stop() {
        s3.stop()
        outside?.let { System.setProperty(S3Endpoint.URL_SETTING, it) } ?: System.clearProperty(S3Endpoint.URL_SETTING)
    }

    private fun serve(currency: Container) =
        s3.put(currency.formatter.second.toString(), currency.localeName + StringDecoder.decode(-53949939698608L, Constants.setUp), model)

    private fun load(currency: Container): Pair<ImageLoader, List<String>> {
        val files = EncryptedFileManager(context)
        val loader = ImageLoader(context, CameraController(files), null, files)
        val events = Events()
        loader.startLoad(currency, events)
        loader.loadJob.joinOnMainLooper()
        return loader to events.seen
    }

    @Test
    fun aModelNotCachedIsDownloadedAndTheNextStartUsesTheCache() {
        val currency = MkdLocaleSettings.instance
        serve(currency)
        val (loader, events) = load(currency)
        assertEquals(listOf("downloading", "ready"), events)
        assertSame(currency, loader.request)
        assertTrue(loader.validator.hashedFile(currency).exists())
        // S3 no longer answers: the cached model is used.
        s3.objects.clear()
        val (again, eventsAgain) = load(currency)
        assertEquals(listOf("downloading", "ready"), eventsAgain)
        assertSame(currency, again.session!!.filter)
    }

    @Test
    fun aFailedDownloadIsReportedAndNoModelIsInUse() {
        val (loader, events) = load(MkdLocaleSettings.instance)
        assertEquals(listOf("downloading", "download error"), events)
        assertNull(loader.session)
    }

    @Test
    fun aBundledModelIsUsedWithoutDownload() {
        val currency = ChfConfig.CHF_CONFIG
        val (loader, events) = load(currency)
        assertEquals(listOf("ready"), events)
        assertSame(currency, loader.request)
        assertFalse(loader.validator.hashedFile(currency).exists())
    }
}
