/*
 * Supplies a URL host and a URL path as strings from native functions.
 */
package com.valdanex.cashreader.sdk

class L {
    fun getUrlHost(): String = get10()

    fun getUrlPath(): String = get11()

    private external fun get10(): String

    private external fun get11(): String
}
