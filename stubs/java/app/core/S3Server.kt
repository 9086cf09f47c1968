// Stand-in for Amazon S3 (exchange rates, models, photos): a small S3-compatible HTTP server on
// loopback, path-style (/bucket/key, any bucket and key). It keeps what it is given in memory:
// - PUT /bucket/key must be signed (an Authorization header, else 403) and is refused (403) while
//   refusals, which a test sets, last; it stores the body (an aws-chunked body, as the SDK signs
//   uploads over http, is unwrapped to its data) with the time of the PUT as Last-Modified, unless
//   a Content-MD5 does not match it (400); it answers the ETag, the body's MD5 in hex, which the
//   SDK checks;
// - GET /bucket/key answers the stored bytes with Content-Length, ETag and Last-Modified;
//   HEAD the same headers without a body; an object it does not hold gets 404 NoSuchKey.
// Signatures themselves are not verified. The app's S3 clients reach it through the setting
// S3Endpoint.URL_SETTING (set it to url). Tests start it on a free port and put objects with put().
// Run alone: main(port) serves until the process ends (port 0: a free one) and prints url.
package app.core

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class S3Server(port: Int = 0) {
    class Stored(val bytes: ByteArray, val lastModified: Date) {
        val etag: String = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
    }

    /** The objects by "bucket/key". */
    val objects = mutableMapOf<String, Stored>()

    /** How many of the next PUTs to refuse (403), as a test's passing outage. */
    @Volatile var refusals = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val url: String get() = "http://" + server.address.address.hostAddress + ":" + server.address.port

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun put(bucket: String, key: String, bytes: ByteArray) = apply { synchronized(objects) { objects["$bucket/$key"] = Stored(bytes, Date()) } }

    fun get(bucket: String, key: String): ByteArray? = synchronized(objects) { objects["$bucket/$key"]?.bytes }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val name = URLDecoder.decode(exchange.requestURI.rawPath.removePrefix("/"), "UTF-8")
        when (exchange.requestMethod) {
            "PUT" -> {
                if (exchange.requestHeaders.getFirst("Authorization") == null) return exchange.sendResponseHeaders(403, -1)
                if (refusals > 0) return exchange.sendResponseHeaders(403, -1).also { refusals-- }
                val body = exchange.requestBody.readBytes()
                val chunked = exchange.requestHeaders.getFirst("x-amz-content-sha256")?.startsWith("STREAMING-") == true
                val stored = Stored(if (chunked) unchunk(body.inputStream()) else body, Date())
                val md5 = exchange.requestHeaders.getFirst("Content-MD5")
                if (md5 != null && md5 != java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(stored.bytes))) {
                    return exchange.sendResponseHeaders(400, -1)
                }
                synchronized(objects) { objects[name] = stored }
                exchange.responseHeaders.add("ETag", "\"" + stored.etag + "\"")
                exchange.sendResponseHeaders(200, -1)
            }
            "GET", "HEAD" -> {
                val stored = synchronized(objects) { objects[name] }
                if (stored == null) {
                    val error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>" +
                        "<Message>The specified key does not exist.</Message><Key>$name</Key></Error>"
                    exchange.responseHeaders.add("Content-Type", "application/xml")
                    if (exchange.requestMethod == "HEAD") {
                        exchange.sendResponseHeaders(404, -1)
                    } else {
                        exchange.sendResponseHeaders(404, error.length.toLong())
                        exchange.responseBody.write(error.toByteArray())
                    }
                    return
                }
                val headers = exchange.responseHeaders
                headers.add("ETag", "\"" + stored.etag + "\"")
                headers.add("Last-Modified", httpDate(stored.lastModified))
                headers.add("Content-Type", "application/octet-stream")
                if (exchange.requestMethod == "HEAD") {
                    headers.add("Content-Length", stored.bytes.size.toString())
                    exchange.sendResponseHeaders(200, -1)
                } else {
                    exchange.sendResponseHeaders(200, stored.bytes.size.toLong())
                    exchange.responseBody.write(stored.bytes)
                }
            }
            else -> exchange.sendResponseHeaders(405, -1)
        }
    }

    /** The data of an aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", up to size 0. */
    private fun unchunk(input: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        while (true) {
            val header = java.lang.StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0 || c == '\n'.code) break
                if (c != '\r'.code) header.append(c.toChar())
            }
            val size = header.toString().substringBefore(';').trim().ifEmpty { return out.toByteArray() }.toInt(16)
            if (size == 0) return out.toByteArray()
            out.write(input.readNBytes(size))
            input.readNBytes(2)
        }
    }

    private fun httpDate(date: Date): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(date)

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            println(S3Server(args.firstOrNull()?.toInt() ?: 0).url)
        }
    }
}
