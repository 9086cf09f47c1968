// Stand-in for the bundle-id validator (its host is not in the tree): a small HTTP server on
// loopback that always refuses. POST /bundle/validator with a JSON object (the app's
// VerifyBundleIdRequest) is answered with a VerifyBundleIdResult of UNKNOWN_BUNDLE_ID; any other
// request gets 400. The app reaches it through the settings ValidatorHolder.URL_SETTING (set it to
// url) and ValidatorHolder.TYPE_SETTING (the media type this stand-in answers in, CONTENT_TYPE; the
// app's own is a hidden string).
// Run alone: main(port) serves until the process ends (port 0: a free one) and prints url.
package app.core

import com.sun.net.httpserver.HttpServer
import com.valdanex.cashreader.sdk.license.BundleIdStatus
import com.valdanex.cashreader.sdk.license.VerifyBundleIdResult
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.net.InetAddress
import java.net.InetSocketAddress

class BundleIdValidatorServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val url: String get() = "http://" + server.address.address.hostAddress + ":" + server.address.port + "/"

    init {
        server.createContext("/bundle/validator") { exchange ->
            exchange.use {
                val request = runCatching { Json.parseToJsonElement(it.requestBody.readBytes().decodeToString()) }.getOrNull()
                if (it.requestMethod != "POST" || request !is JsonObject) {
                    it.sendResponseHeaders(400, -1)
                } else {
                    val bytes = Json.encodeToString(VerifyBundleIdResult.serializer(), VerifyBundleIdResult(BundleIdStatus.UNKNOWN_BUNDLE_ID)).toByteArray()
                    it.responseHeaders.add("Content-Type", CONTENT_TYPE)
                    it.sendResponseHeaders(200, bytes.size.toLong())
                    it.responseBody.write(bytes)
                }
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    companion object {
        const val CONTENT_TYPE = "application/json"

        @JvmStatic
        fun main(args: Array<String>) {
            println(BundleIdValidatorServer(args.firstOrNull()?.toInt() ?: 0).url)
        }
    }
}
