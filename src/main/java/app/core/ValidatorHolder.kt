/*
 * Builds one Retrofit BundleIdValidator when constructed. System properties, when set, take the
 * place of the decoded base address and content type, and everything is read once, in init.
 */
package app.core

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Holds the bundle-id validator's Retrofit service, built as `TaggedDelegate`'s kind 25 builds it
 * (a merged class that stays out): an HTTP client, the hidden base address, and a kotlinx
 * serialization converter for the hidden content type. The setting [URL_SETTING] (a system
 * property) points it at a validator on loopback; [TYPE_SETTING] gives the content type, since the
 * stand-in decoder's token is no media type. Unset, the hidden strings are used. The client's
 * request interceptor (`RequestInterceptor`) is not in the tree, and its logging interceptor runs
 * at NONE: neither is added.
 */
class ValidatorHolder {
    val validator: BundleIdValidator

    init {
        val httpClient = OkHttpClient.Builder().build()
        // Retrofit's baseUrl rejects an address whose path does not end in "/", so construction
        // throws on such a value.
        val baseUrl = System.getProperty(URL_SETTING) ?: StringDecoder.decode(-39411475401648L, Constants.keys)
        // toMediaType throws IllegalArgumentException on a malformed type, so a bad setting also
        // fails construction.
        val contentType = (System.getProperty(TYPE_SETTING) ?: StringDecoder.decode(-39209611938736L, Constants.keys)).toMediaType()
        validator = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(Json.asConverterFactory(contentType))
            .client(httpClient)
            .build()
            .create(BundleIdValidator::class.java)
    }

    companion object {
        const val URL_SETTING = "cashreader.validator.url"
        const val TYPE_SETTING = "cashreader.validator.type"
    }
}
