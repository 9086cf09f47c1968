/*
 * Loads a currency's model bytes, preferring the encrypted local cache and falling back to an S3
 * download. load reads the cache through CacheFetchCoroutine kind 1 and calls fetch only when that
 * yields null. fetch downloads the object and writes it through the file manager's encrypting
 * stream. It then moves the staged file onto the cached file's name and reads the cached file back
 * into a direct buffer. readSource runs CacheFetchCoroutine kind 3 only when a cached file exists.
 */
package app.core

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.valdanex.cashreader.sdk.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer

/**
 * The currencies' models on S3 and in the encrypted cache: the owner that CacheFetchCoroutine
 * runs for (read the cache, delete it, fetch, compare Last-Modified), and SharedState of
 * CoroutineTask index 0 (read the cache, else download), whose body is [load]. Its S3
 * credentials come from the native library (sdk.L, through AwsCredentialsAdapter).
 */
class CameraController(@JvmField val fileManager: EncryptedFileManager) {
    /**
     * Both lazy values are created on first read, and only once per controller.
     */
    @JvmField val lazyTokens: Lazy<L> = lazy { L() }
    @JvmField val credentials: Lazy<AWSCredentials> = lazy { AwsCredentialsAdapter(this) }

    /**
     * Downloads the model of [request] (key: localeName plus the models' suffix, in the
     * currency's region and bucket), stores it encrypted as the cached file and reads it back.
     */
    fun fetch(request: Container): ByteBuffer {
        // The region comes from the first part of the request's formatter and the bucket from the
        // second, so each must hold that type or the cast throws.
        val client = S3Endpoint.point(AmazonS3Client(credentials.value, request.formatter.first as Region))
        val key = request.localeName + StringDecoder.decode(-53949939698608L, Constants.setUp)
        val model = client.getObject(request.formatter.second as String, key)
        model.objectContent.use { input ->
            fileManager.openEncryptingStream(request).use { input.copyTo(it) }
        }
        val cached = fileManager.hashedFile(request)
        if (cached.exists()) {
            cached.delete()
        }
        // Any old cached file is removed first so the rename can take its name; the rename runs
        // only after both streams of the copy have been closed by their use blocks.
        fileManager.stagedFile(request).renameTo(cached)
        return EncryptedFileManager.readToDirectBuffer(fileManager.recreateAndOpen(cached).openInput())
    }

    /** CoroutineTask index 0: the cached model (LoadTask, CacheFetchCoroutine kind 1), else a download. */
    suspend fun load(request: Container): ByteBuffer = withContext(Dispatchers.IO) {
        val cached = withContext(Dispatchers.IO, CacheFetchCoroutine(this@CameraController, request, null, 1).asBlock())
        // A null from the cache read means no usable cached model, so the download runs instead; a
        // non-null result must be a ByteBuffer or the cast throws.
        cached as ByteBuffer? ?: fetch(request)
    }

    /** A cached model is checked against S3 (CacheFetchCoroutine's Last-Modified rule) and fetched again when S3 holds a newer one. */
    suspend fun readSource(request: Container): Any? {
        if (!fileManager.hashedFile(request).exists()) {
            return null
        }
        return withContext(Dispatchers.IO, CacheFetchCoroutine(this, request, null, 3).asBlock())
    }
}

/**
 * Lets an object be passed to withContext as its block; the receiver has to be a suspending lambda
 * over CoroutineScope for the call to work.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any.asBlock(): suspend CoroutineScope.() -> Any? =
    this as suspend CoroutineScope.() -> Any?
