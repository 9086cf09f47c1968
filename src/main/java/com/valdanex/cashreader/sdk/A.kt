/*
 * Returns a single string that comes from a native JNI function.
 */
package com.valdanex.cashreader.sdk

class A {
    fun getValue(): String = get4()

    private external fun get4(): String
}
