// Part of the piracy-checker stand-in (see PiracyChecker.kt).
package com.github.javiersantos.piracychecker.callbacks

fun interface AllowCallback {
    fun allow()
}
