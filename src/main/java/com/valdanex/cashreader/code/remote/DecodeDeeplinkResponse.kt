package com.valdanex.cashreader.code.remote

import com.google.gson.annotations.SerializedName

import o.GA
import o.PB
import o.lw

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
        val strings = GA.else_
        try {
            val queryString = url.substringAfter(
                delimiter = PB.goto_(-7922519142100L, strings),
                missingDelimiterValue = PB.goto_(-7931109076692L, strings)
            )
            if (queryString.isEmpty()) return null
            val queryParams = queryString.split(delimiters = arrayOf(PB.goto_(-7935404043988L, strings))).map { query ->
                query.split(delimiters = arrayOf(PB.goto_(-7943993978580L, strings)))
            }

            // The first pair whose name matches wins, and a name with no value part yields null.
            return queryParams
                .find { it.getOrNull(0) == key }
                ?.getOrNull(1)
        } catch (e: Throwable) {
            // Any failure is passed to lw.continue_ and treated as an absent parameter.
            lw.continue_(e)
            return null
        }
    }
}
