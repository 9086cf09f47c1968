/*
 * Stateless HTTP helpers for building and copying immutable lists, formatting Host headers and
 * comparing URL endpoints. It also converts HTTP/2 header entries, reads Content-Length and
 * detects a byte-order-mark charset. One helper drains a source under a temporary timeout and then
 * restores the original deadline.
 */
package app.core

import okhttp3.internal.http2.Header

import java.io.InterruptedIOException
import java.net.Socket
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object HttpUtil {
    val GMT_ZONE: TimeZone = TimeZone.getTimeZone("GMT")
    /**
     * substringAfter returns the whole name when "okhttp3." is absent, so "app.core.OkHttpClient"
     * becomes "app.core.OkHttp".
     */
    val CLIENT_CLASS_NAME: String = OkHttpClient::class.java.name.substringAfter("okhttp3.").removeSuffix("Client")

    /**
     * AssertionError is always rethrown, a RuntimeException is swallowed only when its message is
     * exactly "bio == null", and every other exception is ignored.
     */
    fun closeQuietly(socket: Socket) {
        try {
            socket.close()
        } catch (e: AssertionError) {
            throw e
        } catch (e: RuntimeException) {
            if (e.message != "bio == null") throw e
        } catch (e: Exception) {}
    }

    fun <T> immutableListOf(vararg os: T): List<T> {
        return when (os.size) {
            0 -> emptyList()
            1 -> listOf(os[0])
            else -> Collections.unmodifiableList(os.clone().asList())
        }
    }

    fun hostHeader(url: HttpUrl, includeDefaultPort: Boolean): String {
        // A host that contains a colon (an IPv6 literal) is passed to Helpers.wrapWith with
        // bracket characters.
        val result = url.host.let { if (it.contains(":")) Helpers.wrapWith("[", it, ']') else it }
        if (!includeDefaultPort) {
            val scheme = url.scheme
            // For example, "https" on port 443 with includeDefaultPort false yields the bare host,
            // while port 8443 yields "host:8443". Unknown schemes map to -1, so their port is
            // always appended.
            val defaultPort = if (scheme == "http") 80 else if (scheme == "https") 443 else -1
            if (url.port == defaultPort) return result
        }
        return "$result:${url.port}"
    }

    fun toHeaders(list: List<Header>): Headers {
        // The list alternates name, value, name, value. Values are trimmed but names are not, and
        // 20 is only the initial capacity.
        val namesAndValues = ArrayList<String>(20)
        for (entry in list) {
            namesAndValues.add(entry.name.utf8())
            namesAndValues.add(entry.value.utf8().trim())
        }
        return Headers(namesAndValues.toTypedArray())
    }

    fun format(s: String, vararg os: Any?): String {
        // Locale.US keeps digits and decimal separators the same whatever the device locale is.
        return String.format(Locale.US, s, *os)
    }

    fun sameConnection(first: HttpUrl, second: HttpUrl): Boolean {
        return first.host == second.host && first.port == second.port && first.scheme == second.scheme
    }

    fun <T> toImmutableList(list: List<T>): List<T> {
        return when (list.size) {
            0 -> emptyList()
            1 -> listOf(list[0])
            else -> Collections.unmodifiableList(ArrayList(list))
        }
    }

    fun contentLength(response: HttpResponse): Long {
        // Returns -1 both when the header is missing and when its value does not parse as a Long.
        val s = response.headers.get("Content-Length")
        var l = -1L
        if (s != null) {
            try {
                l = s.toLong()
            } catch (e: NumberFormatException) {}
        }
        return l
    }

    fun readBomCharset(source: ByteSource, charset: Charset): Charset? {
        // select gives the index of the matching entry in ByteUtil.BOMS, so the branch order must
        // match that table's order. -1 means there is no BOM and the given charset is used.
        return when (source.select(ByteUtil.BOMS)) {
            -1 -> charset
            0 -> Charsets.UTF_8
            1 -> Charsets.UTF_16BE
            2 -> Charset.forName("UTF-32LE")
            3 -> Charsets.UTF_16LE
            4 -> Charset.forName("UTF-32BE")
            else -> {
                ThrowingFactory.throwAssertion()
                null
            }
        }
    }

    fun discardAll(source: Source2, timeoutMs: Int): Boolean {
        // endNanos holds the time at the start of the call, and both the temporary and the
        // restored deadlines are measured from it.
        val endNanos = System.nanoTime()
        val originalDuration = if (source.timeout().hasDeadline()) source.timeout().deadlineNanoTime() - endNanos else Long.MAX_VALUE
        // The deadline can only get shorter. For example, with 5 s left and timeoutMs 100, the new
        // deadline is now plus 100 ms.
        source.timeout().deadline(endNanos + minOf(originalDuration, TimeUnit.MILLISECONDS.toNanos(timeoutMs.toLong())))

        return try {
            val skipBuffer = Buffer3()
            // The data is read in 8192-byte chunks and thrown away until end of stream (-1). A
            // timeout surfaces as InterruptedIOException and makes the method return false.
            while (source.read2(skipBuffer, 8192L) != -1L) skipBuffer.clear()
            true
        } catch (e: InterruptedIOException) {
            false
        } finally {
            // If there was no deadline before, it is cleared; otherwise it is put back to the same
            // absolute time as before.
            if (originalDuration == Long.MAX_VALUE) {
                source.timeout().clearDeadline()
            } else {
                source.timeout().deadline(endNanos + originalDuration)
            }
        }
    }
}
