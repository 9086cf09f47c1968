// Part of the piracy-checker stand-in (see PiracyChecker.kt).
package com.github.javiersantos.piracychecker.callbacks

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp

fun interface DoNotAllowCallback {
    fun doNotAllow(error: PiracyCheckerError, app: PirateApp?)
}
