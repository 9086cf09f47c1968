/*
 * Sends promo-code calls as JSON POSTs. Each public call builds a JSON object, posts it on the IO
 * dispatcher to the base address plus a path, decodes the reply, and returns its state.
 */
package app.core

import com.valdanex.cashreader.code.remote.CodeResponse
import com.valdanex.cashreader.code.remote.CodeState
import com.valdanex.cashreader.code.remote.CodeStatusResponse
import com.valdanex.cashreader.code.remote.RedeemState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The promo-code redemption API. Its address is the setting [URL_SETTING] (a system property):
 * the tree names no endpoint. Without it, or when the API can't be reached, a call fails with an
 * IOException.
 */
object SuspendFunctionState {
    const val URL_SETTING = "cashreader.redeem.url"

    /**
     * One client is shared by both calls.
     */
    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun redeem(code: String, email: String, deviceId: String, currencyIdentifier: String, appVersion: String): RedeemState? {
        val body = buildJsonObject {
            put("code", code)
            put("email", email)
            put("deviceId", deviceId)
            put("currency", currencyIdentifier)
            put("appVersion", appVersion)
        }
        // Unknown keys in the reply are skipped; a reply without a state gives null, and a body
        // that is not valid JSON makes decodeFromString throw.
        return json.decodeFromString(CodeResponse.serializer(), post("redeem", body.toString())).state
    }

    suspend fun claim(code: String): CodeState? {
        val body = buildJsonObject { put("code", code) }
        return json.decodeFromString(CodeStatusResponse.serializer(), post("claim", body.toString())).state
    }

    /**
     * execute blocks the thread, which is why the request runs inside Dispatchers.IO.
     */
    private suspend fun post(path: String, body: String): String = withContext(Dispatchers.IO) {
        // The property is read on every call, so changing it takes effect on the next request.
        val base = System.getProperty(URL_SETTING) ?: throw IOException("no redemption API set")
        // trimEnd drops every trailing slash, so a base ending in "/" or "//" still gets exactly
        // one slash before "redeem".
        val request = Request.Builder().url(base.trimEnd('/') + "/" + path)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response even when it throws; a non-2xx status becomes an IOException
        // such as "HTTP 404".
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            response.body!!.string()
        }
    }
}
