// Stand-in for Amazon S3 (the app's photo bucket; not reachable here): a small HTTP server on
// loopback that keeps objects by bucket and key, as the app's AWS client (path-style) asks.
// - PUT /bucket/key: the request must be signed (an Authorization header); an aws-chunked body
//   is unwrapped; a Content-MD5 that does not match the body answers 400 BadDigest; otherwise the
//   object is stored and the answer carries its MD5 as ETag, which the client checks.
// - GET /bucket/key: the object, or 404 NoSuchKey.
// The app reaches it through the setting UploadPhotosWorker.S3_URL_SETTING (set it to url).
// Run alone: main(port) serves until the process ends (port 0: a free one) and prints url.
package app.core

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64

class S3Api(port: Int = 0) {
    /** The stored objects, by "bucket/key". */
    val objects: MutableMap<String, ByteArray> = java.util.Collections.synchronizedMap(LinkedHashMap())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url: String get() = "http://127.0.0.1:" + server.address.port

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val name = exchange.requestURI.path.trimStart('/')
        when (exchange.requestMethod) {
            "PUT" -> {
                if (exchange.requestHeaders.getFirst("Authorization") == null) return error(exchange, 403, "AccessDenied")
                val raw = exchange.requestBody.readBytes()
                val sha = exchange.requestHeaders.getFirst("x-amz-content-sha256")
                val body = if (sha != null && sha.startsWith("STREAMING-")) unchunk(raw.inputStream()) else raw
                val md5 = MessageDigest.getInstance("MD5").digest(body)
                val expected = exchange.requestHeaders.getFirst("Content-MD5")
                if (expected != null && expected != Base64.getEncoder().encodeToString(md5)) return error(exchange, 400, "BadDigest")
                objects[name] = body
                exchange.responseHeaders.add("ETag", "\"" + md5.joinToString("") { "%02x".format(it) } + "\"")
                exchange.sendResponseHeaders(200, -1)
            }
            "GET" -> {
                val body = objects[name] ?: return error(exchange, 404, "NoSuchKey")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            else -> error(exchange, 405, "MethodNotAllowed")
        }
    }

    /** aws-chunked: "size-in-hex;chunk-signature=...\r\n" data "\r\n", ending with a chunk of size 0. */
    private fun unchunk(input: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        while (true) {
            val header = java.lang.StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0 || c == '\n'.code) break
                if (c != '\r'.code) header.append(c.toChar())
            }
            val size = header.toString().substringBefore(';').trim().toIntOrNull(16) ?: break
            if (size == 0) break
            out.write(input.readNBytes(size))
            input.readNBytes(2)
        }
        return out.toByteArray()
    }

    private fun error(exchange: HttpExchange, status: Int, code: String) {
        val bytes = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$code</Message></Error>".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/xml")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            println(S3Api(args.firstOrNull()?.toInt() ?: 0).url)
        }
    }
}
