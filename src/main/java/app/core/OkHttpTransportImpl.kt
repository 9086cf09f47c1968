/*
 * A single class whose behaviour is chosen by an integer kind fixed at construction. It makes and
 * shuts down executor services, gives the current time as a TimeInstant, copies an animated
 * drawable's decoder data into a BytesResource, and encodes protocol names as length-prefixed
 * bytes. It also locks a file, waiting with a doubling delay after some lock errors. The lock
 * retry is a hand-built suspend state machine that keeps its delay and stream in a
 * LockContinuation between resumes. create and close expect the same kind, so an executor made
 * with kind 3 is shut down as a scheduled executor.
 */
package app.core

import com.github.javiersantos.piracychecker.callbacks.AllowCallback

import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.channels.FileLock
import java.security.MessageDigest
import java.security.cert.Certificate
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.logging.Level

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlin.text.StringsKt

class OkHttpTransportImpl : ZoneProvider2, Transformer, ValueHolder, Authenticator, ZoneProvider3, IndexedReducer2, AllowCallback, ItemChangeListener {
    /**
     * Read by close, create and toString: 3 selects the scheduled-timer path, 13 selects a fixed
     * toString label, and other values fall back to the defaults.
     */
    @JvmField val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(source: ConfigSource) {
        kind = 7
    }

    /**
     * Reads the session's cipher suite, first local certificate and first peer certificate, but
     * keeps only kind 8.
     */
    constructor(session: SSLSession) {
        kind = 8
        session.cipherSuite
        val localCertificates: Array<Certificate>? = session.localCertificates
        if (localCertificates != null) {
            val certificate = localCertificates[0]
        }
        try {
            val peerCertificates: Array<Certificate>? = session.peerCertificates
            if (peerCertificates != null) {
                val certificate = peerCertificates[0]
            }
        } catch (e: SSLPeerUnverifiedException) {
            // A session whose peer is not verified makes the peer certificate lookup throw; the
            // error is logged at FINE and construction still completes.
            HandshakeLog.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.peerHost, e)
        }
    }

    companion object {
        // Each protocol name is written as a length byte followed by its UTF-8 text.
        @JvmStatic
        fun encodeProtocolList(list: List<*>): ByteArray {
            // For a name of 8 characters the buffer gets the byte 8 and then the name's UTF-8
            // text, and the entries are joined in list order.
            val buffer = Buffer2()
            val names = toProtocolNames(list)
            val size = names.size
            var i = 0
            while (i < size) {
                val name = names[i] as String
                i++
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun toProtocolNames(list: List<*>): ArrayList<String> {
            val protocols = ArrayList<HttpProtocol>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val protocol = iterator.next() as HttpProtocol
                // HTTP_1_0 is dropped; every other element is cast to HttpProtocol, so a foreign
                // element throws ClassCastException.
                if (protocol != HttpProtocol.HTTP_1_0) {
                    protocols.add(protocol)
                }
            }
            val names = ArrayList<String>(CollectionSizes.sizeOrDefault(protocols, 10))
            val size = protocols.size
            var i = 0
            while (i < size) {
                val protocol = protocols[i]
                i++
                names.add(protocol.toString())
            }
            return names
        }
    }

    override fun close(resource: Any?) {
        when (kind) {
            3 -> {
                (resource as ScheduledExecutorService).shutdown()
            }
            else -> {
                (resource as Executor as ExecutorService).shutdown()
            }
        }
    }

    override fun apply(value: Any?): Any? {
        return value
    }

    override fun allow() {
        EventSink.INSTANCE.post(StringDecoder.decode(-2530658921720L, DecodeTable.DEFAULT))
    }

    override fun create(): Any? {
        return when (kind) {
            3 -> {
                // One core thread, whose threads are named from the grpc-timer-%d pattern.
                val service = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"))
                try {
                    // The policy is set by reflection; with it on, ScheduledThreadPoolExecutor
                    // drops cancelled tasks from its queue right away.
                    service.javaClass.getMethod("setRemoveOnCancelPolicy", java.lang.Boolean.TYPE)
                        .invoke(service, java.lang.Boolean.TRUE)
                } catch (e: NoSuchMethodException) {
                    // Without the setter the executor keeps its default policy.
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                    // Checked exceptions from the reflective call go to Failures.propagate, and
                    // null is returned after it.
                    Failures.propagate(e)
                    return null
                }
                // Wrapping hides the configuration methods of the underlying pool from callers.
                Executors.unconfigurableScheduledExecutorService(service)
            }
            else -> {
                Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
            }
        }
    }

    override fun now(): TimeInstant {
        val min = TimeInstant.MIN
        val currentTimeMillis = System.currentTimeMillis()
        // Floor division of the epoch milliseconds into seconds and nanoseconds.
        var seconds = currentTimeMillis / 1000L
        if ((currentTimeMillis xor 0x3e8L) < 0L && seconds * 1000L != currentTimeMillis) {
            seconds += -1L
        }
        val millis = currentTimeMillis % 1000L
        val nanos = ((millis + (0x3e8L and (((millis xor 0x3e8L) and (-millis or millis)) shr 63))) * 1000000L).toInt()
        // Seconds beyond either bound are clamped to TimeInstant.MIN or TimeInstant.MAX instead of
        // being built.
        if (seconds < -31557014167219200L) {
            return TimeInstant.MIN
        }
        if (seconds > 31556889864403199L) {
            return TimeInstant.MAX
        }
        return Builders.instantOf(seconds, nanos)
    }

    override fun onChanged(position: Int, item: Any?) {
    }

    override fun provide(): LoaderFactory {
        return LoaderFactory.getInstance()
    }

    override fun update(bs: ByteArray, value: Any?, messageDigest: MessageDigest) {
    }

    override fun build(): Converter {
        return PassThroughConverter()
    }

    override fun transcode(resource: ResourceHandle, options: OptionSet): ResourceHandle {
        // Takes the animated drawable's decoder data as a read-only view, so the source buffer's
        // position and contents are not changed.
        val byteBuffer = (resource.get() as AnimatedDrawable).state.loader.decoder.data
        val byteBuffer2 = byteBuffer.asReadOnlyBuffer()
        val pool = BufferPool.REF
        val slice: ArraySlice? = if (!byteBuffer2.isReadOnly && byteBuffer2.hasArray()) {
            ArraySlice().also {
                it.array = byteBuffer2.array()
                it.offset = byteBuffer2.arrayOffset()
                val limit = byteBuffer2.limit()
                it.limit = limit
            }
        } else null
        val byteArray: ByteArray
        if (slice == null || slice.offset != 0 || slice.limit != (slice.array as ByteArray).size) {
            // Copies from position 0 up to the limit into a new array of that size, so the
            // BytesResource holds its own bytes.
            val byteBuffer3 = byteBuffer2.asReadOnlyBuffer()
            byteArray = ByteArray(byteBuffer3.limit())
            (byteBuffer3 as Buffer).position(0)
            byteBuffer3.get(byteArray)
        } else {
            byteArray = byteBuffer2.array()
        }
        return BytesResource(byteArray)
    }

    // Retries the lock with a doubling delay while it fails with a deadlock error, then tries once more.
    @Throws(IOException::class)
    fun lockWithRetry(stream: FileOutputStream, continuation: SuspendContinuation): Any? {
        val frame: LockContinuation
        val existing = continuation as? LockContinuation
        // A frame whose label has the sign bit set is a resume of this call, so the bit is cleared
        // and its saved delay and stream are reused; otherwise a fresh frame wraps the caller's
        // continuation.
        if (existing != null && (existing.label and Int.MIN_VALUE) != 0) {
            existing.label = existing.label - Int.MIN_VALUE
            frame = existing
        } else {
            frame = LockContinuation(this, continuation)
        }
        val pending = frame.result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var delay: Long
        var stream = stream
        if (frame.label != 0) {
            if (frame.label != 1) {
                Checks.failIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val previousDelay = frame.delay
            stream = frame.stream
            CoroutineChecks.throwIfFailed(pending)
            // On resume the saved delay is doubled, as the loop itself would have done.
            delay = previousDelay * 2L
        } else {
            CoroutineChecks.throwIfFailed(pending)
            delay = 10L
        }
        // Delays run 10, 20, 40 and so on up to 40960 ms, so the loop makes 13 attempts before
        // 81920 exceeds 60000.
        while (delay <= 60000L) {
            try {
                // Takes an exclusive lock over the whole file range, from offset 0 with length
                // Long.MAX_VALUE.
                val lock = stream.channel.lock(0L, Long.MAX_VALUE, false)
                return lock
            } catch (e: IOException) {
                val message = e.message
                // An error with no message, or one that fails the StringsKt.while_ check against
                // the deadlock text, is rethrown at once.
                if (message == null || !StringsKt.while_(message, "Resource deadlock would occur", false)) {
                    throw e
                }
                // The stream, the delay and label 1 are saved before the delay, so a resumed call
                // can carry on from the same step.
                frame.stream = stream
                frame.delay = delay
                frame.label = 1
                if (Delays.delayFor(delay, frame) === suspended) {
                    return suspended
                }
                delay *= 2L
            }
        }
        // The last attempt is outside the try, so any IOException it raises reaches the caller.
        val lock: FileLock = stream.channel.lock(0L, Long.MAX_VALUE, false)
        return lock
    }

    override fun toString(): String {
        return when (kind) {
            13 -> {
                "internal:health-check-consumer-listener"
            }
            else -> {
                super.toString()
            }
        }
    }
}
