package com.valdanex.cashreader.models

import app.core.CameraController
import app.core.Constants
import app.core.Container
import app.core.EncryptedFileManager
import app.core.MkdLocaleSettings
import app.core.S3Endpoint
import app.core.S3Server
import app.core.StringDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.ByteBuffer
import java.util.Date

/** A cached model is fetched from S3 again only when S3 holds a newer one. */
@RunWith(RobolectricTestRunner::class)
class ModelStoreTest {
    private val s3 = S3Server()
    private val context = RuntimeEnvironment.getApplication()
    private val files = EncryptedFileManager(context)
    private val models = CameraController(files)

    private val outside: String? = System.getProperty(S3Endpoint.URL_SETTING)

    @Before
    fun pointTheAppAtS3() {
        // The reader loads the native library before it builds the models' owner.
        System.loadLibrary("native-lib")
        System.setProperty(S3Endpoint.URL_SETTING, s3.url)
    }

    @After
    fun stop() {
        s3.stop()
        outside?.let { System.setProperty(S3Endpoint.URL_SETTING, it) } ?: System.clearProperty(S3Endpoint.URL_SETTING)
    }

    private fun key(currency: Container) = currency.localeName + StringDecoder.decode(-53949939698608L, Constants.setUp)

    private fun serve(currency: Container, bytes: ByteArray, lastModified: Date = Date()) {
        s3.objects[currency.formatter.second.toString() + "/" + key(currency)] = S3Server.Stored(bytes, lastModified)
    }

    private fun ByteBuffer.bytes(): ByteArray = ByteArray(capacity()).also { rewind(); get(it) }

    @Test
    fun onlyANewerLastModifiedFetchesTheModelAgain() = runBlocking {
        val currency = MkdLocaleSettings.instance
        serve(currency, byteArrayOf(1, 2, 3))
        models.load(currency)
        val newer = byteArrayOf(4, 5, 6)
        serve(currency, newer, Date(files.hashedFile(currency).lastModified() - 60_000))
        assertTrue(models.readSource(currency) === Unit)
        assertArrayEquals(byteArrayOf(1, 2, 3), models.load(currency).bytes())
        serve(currency, newer, Date(files.hashedFile(currency).lastModified() + 60_000))
        assertArrayEquals(newer, (models.readSource(currency) as ByteBuffer).bytes())
        assertArrayEquals(newer, models.load(currency).bytes())
    }
}
