/*
 * Runs as a WorkManager job that loads photos, opens an upload session, uploads the photos into it
 * and then commits that session, all on the IO dispatcher. Each step runs only after the previous
 * one succeeded, because each is chained through mapWhenSuccess. An error result at any step, or
 * any exception, makes WorkManager retry the job. Cancellation is rethrown instead of being turned
 * into a retry.
 */
package com.valdanex.cashreader.inspection

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.StringDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadPhotosWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    companion object {
        private val ENV = StringDecoder.decode(-27982635117816L)
        private val TAG = StringDecoder.decode(-28090009300216L)
    }

    /**
     * This is created lazily, on first use inside doWork rather than when the worker is built, and
     * photoLoader is built from this same instance.
     */
    private val dataSource by lazy { DataSourceFactory(ENV).create() }
    private val photoLoader by lazy { PhotoLoaderFactory(dataSource).create() }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            photoLoader.load().mapWhenSuccess {
                dataSource.startSession(SessionRequest(listOf())).mapWhenSuccess {
                    val session = it.value.data.item
                    val uploadRequests = it.map { uploadRequest ->
                        uploadRequest.toUploadRequest()
                    }
                    dataSource.upload(session = session, ctn = ctn, items = uploadRequests)
                }
            }.mapWhenSuccess {
                // Commit takes its session from the upload result, so it runs only after the
                // upload step succeeded.
                dataSource.commit(session = it.session, ctn = ctn)
            }.fold(
                onError = { Result.retry() },
                onSuccess = { Result.success() }
            )
        } catch (ce: CancellationException) {
            throw ce // Let cancellation propagate
        } catch (t: Throwable) {
            // A failure from any source lands here and is treated as transient, including one from
            // the lazy factories.
            Result.retry()
        }
    }

    /**
     * A null upload URL or meta becomes an empty string, and meta is sent as the file's SHA-3
     * field.
     */
    private fun CloudPhotoRequest.toUploadRequest(): UploadRequest {
        return UploadRequest(
            fileUrl = uploadUrl.orEmpty(),
            fileName = filename,
            imageWidth = imageWidth,
            fileSha3 = meta.orEmpty(),
            cloudId = cloudId,
        )
    }
}
