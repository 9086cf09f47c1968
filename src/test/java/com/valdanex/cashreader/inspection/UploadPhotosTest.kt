package com.valdanex.cashreader.inspection

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.GeneratedComponentManager
import app.core.PhotoInspectionManager
import app.core.S3Endpoint
import app.core.S3Server
import app.core.SingletonComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class UploadPhotosTest {
    private val app = RuntimeEnvironment.getApplication()
    private val s3 = S3Server()
    private val manager = ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl)
        .photoProvider.get() as PhotoInspectionManager

    private val outside: String? = System.getProperty(S3Endpoint.URL_SETTING)

    @Before
    fun pointTheAppAtTheStandIn() {
        System.setProperty(S3Endpoint.URL_SETTING, s3.url)
    }

    @After
    fun stop() {
        s3.stop()
        outside?.let { System.setProperty(S3Endpoint.URL_SETTING, it) } ?: System.clearProperty(S3Endpoint.URL_SETTING)
    }

    private fun photo(name: String) = File(manager.cacheDir, name).apply { writeBytes(byteArrayOf(-1, -40, -1) + name.toByteArray()) }

    /** The worker as WorkManager builds it, after [runs] runs that asked for a retry. */
    private fun worker(runs: Int = 0): UploadPhotosWorker {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf(), WorkerParameters.RuntimeExtras(), runs, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                override fun createWorker(context: Context, name: String, params: WorkerParameters) = null
            },
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() },
        )
        return UploadPhotosWorker(app, params)
    }

    @Test
    fun thePhotosOfTheFolderAreUploadedToTheBucketAndRemoved() {
        val first = photo("a.jpg").readBytes()
        val second = photo("b.jpg").readBytes()

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker().doWork() })

        assertEquals(listOf<File>(), manager.cacheDir.listFiles()!!.toList())
        val stored = s3.objects.entries.associate { it.key.substringAfter('/') to it.value.bytes }
        assertEquals(setOf("a.jpg", "b.jpg"), stored.keys)
        assertArrayEquals(first, stored["a.jpg"])
        assertArrayEquals(second, stored["b.jpg"])
    }

    @Test
    fun aPhotoRefusedOnceIsSentAgainInTheSameRun() {
        photo("d.jpg")
        s3.refusals = 1

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker().doWork() })
        assertEquals(listOf("d.jpg"), s3.objects.keys.map { it.substringAfter('/') })
    }

    @Test
    fun withTheBucketUnreachableThePhotosStayAndTheWorkIsRetriedFourTimesThenGivenUp() {
        s3.stop()
        photo("c.jpg")

        assertEquals(ListenableWorker.Result.retry(), runBlocking { worker(runs = 3).doWork() })
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker(runs = 4).doWork() })
        assertEquals(listOf("c.jpg"), manager.cacheDir.list()!!.toList())
    }

    @Test
    fun aSavedPhotoHasTheUploadEnqueued() {
        // WorkManager keeps the work of the tests before this one (a capture enqueues too).
        val work = { WorkManager.getInstance(app).getWorkInfosByTag(UploadPhotosWorker::class.java.name).get() }
        val before = work().map { it.id }
        manager.onPhotoSaved()

        assertEquals(listOf(WorkInfo.State.ENQUEUED), work().filter { it.id !in before }.map { it.state })
    }
}
