package com.valdanex.cashreader.code.remote

import com.google.gson.annotations.SerializedName

import app.core.StringDecoder
import timber.log.Timber

data class DecodeDeeplinkResponse(@SerializedName("longUrlPath") val longUrlPath: String? = null) {

    /**
     * Computed once on first access; an absent path or an absent "key" parameter both give an
     * empty string.
     */
    val code: String by lazy {
        if (longUrlPath == null) "" else getQueryParamValue(longUrlPath, "key") ?: ""
    }

    // Returns the value of the query parameter [key] in [url], or null when it is absent.
    fun getQueryParamValue(url: String, key: String): String? {
        val strings = StringDecoder.TABLE
        try {
            val queryString = url.substringAfter(
                delimiter = StringDecoder.decode(-7922519142100L, strings),
                missingDelimiterValue = StringDecoder.decode(-7931109076692L, strings)
            )
            if (queryString.isEmpty()) return null
            val queryParams = queryString.split(delimiters = arrayOf(StringDecoder.decode(-7935404043988L, strings))).map { query ->
                query.split(delimiters = arrayOf(StringDecoder.decode(-7943993978580L, strings)))
            }

            // The first pair whose name matches wins, and a name with no value part yields null.
            return queryParams
                .find { it.getOrNull(0) == key }
                ?.getOrNull(1)
        } catch (e: Throwable) {
            // Any failure is logged through Timber.e and treated as an absent parameter.
            Timber.e(e)
            return null
        }
    }
}
