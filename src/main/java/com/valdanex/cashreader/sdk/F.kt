/*
 * Gives Kotlin callers salt, sign and API key strings, each read from its own native function.
 */
package com.valdanex.cashreader.sdk

class F {
    fun getSaltKey(): String = get5d()

    fun getSignKey(): String = get5a()

    fun getApiKey(): String = get5()

    private external fun get5(): String

    private external fun get5a(): String

    private external fun get5d(): String
}
