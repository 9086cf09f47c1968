// Stand-in for the promo-code redemption API (its host is not in the tree): a small HTTP server on
// loopback that keeps codes and their state, and answers as the app's handling implies. The app
// reaches it through the setting SuspendFunctionState.URL_SETTING (set it to url).
// - POST /redeem {code, email, deviceId, currency, appVersion}: a code it does not hold (or an
//   empty one) gets an answer without a state (invalid); a code already redeemed gets ALREADY_SET;
//   a free code asked for by an e-mail that already redeemed another gets EMAIL_ALREADY_USED;
//   otherwise the code is redeemed for that e-mail and device: VALID.
// - POST /claim {code}: a redeemed code not claimed yet is claimed:
//   CLAIMED, once; any other code gets an answer without a state.
// Run alone: main(port, code...) serves until the process ends (port 0: a free one) and prints url.
package app.core

import com.sun.net.httpserver.HttpServer
import com.valdanex.cashreader.code.remote.CodeResponse
import com.valdanex.cashreader.code.remote.CodeState
import com.valdanex.cashreader.code.remote.CodeStatusResponse
import com.valdanex.cashreader.code.remote.RedeemState
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress

class RedeemApi(port: Int = 0) {
    class Code(var email: String? = null, var deviceId: String? = null, var claimed: Boolean = false)

    val codes = mutableMapOf<String, Code>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val url: String get() = "http://" + server.address.address.hostAddress + ":" + server.address.port + "/"

    init {
        server.createContext("/redeem") { exchange -> exchange.use { answer(it, Json.encodeToString(CodeResponse.serializer(), redeem(read(it)))) } }
        server.createContext("/claim") { exchange -> exchange.use { answer(it, Json.encodeToString(CodeStatusResponse.serializer(), claim(read(it)))) } }
        server.start()
    }

    fun add(vararg code: String) = apply { synchronized(codes) { code.forEach { codes[it] = Code() } } }

    fun stop() = server.stop(0)

    private fun read(exchange: com.sun.net.httpserver.HttpExchange): JsonObject =
        Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject

    private fun answer(exchange: com.sun.net.httpserver.HttpExchange, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun redeem(request: JsonObject): CodeResponse = synchronized(codes) {
        val email = request["email"]?.jsonPrimitive?.content
        val code = codes[request["code"]?.jsonPrimitive?.content.orEmpty()] ?: return CodeResponse()
        when {
            code.email != null -> CodeResponse(RedeemState.ALREADY_SET)
            codes.values.any { it.email == email } -> CodeResponse(RedeemState.EMAIL_ALREADY_USED)
            else -> {
                code.email = email
                code.deviceId = request["deviceId"]?.jsonPrimitive?.content
                CodeResponse(RedeemState.VALID)
            }
        }
    }

    private fun claim(request: JsonObject): CodeStatusResponse = synchronized(codes) {
        val code = codes[request["code"]?.jsonPrimitive?.content.orEmpty()]
        if (code?.email == null || code.claimed) return CodeStatusResponse()
        code.claimed = true
        CodeStatusResponse(CodeState.CLAIMED)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val api = RedeemApi(args.firstOrNull()?.toInt() ?: 0).add(*args.drop(1).toTypedArray())
            println(api.url)
        }
    }
}
