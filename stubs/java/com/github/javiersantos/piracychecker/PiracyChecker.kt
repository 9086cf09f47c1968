// Stand-in for the piracy-checker library and the Play licensing service behind it, which are not
// served. It always refuses: start() reports NOT_LICENSED to the refusal callback and never allows.
package com.github.javiersantos.piracychecker

import android.content.Context
import com.github.javiersantos.piracychecker.callbacks.AllowCallback
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError

class PiracyChecker(val context: Context) {
    private var allowCallback: AllowCallback? = null
    private var doNotAllowCallback: DoNotAllowCallback? = null

    fun allowCallback(callback: AllowCallback) = apply { allowCallback = callback }

    fun doNotAllowCallback(callback: DoNotAllowCallback) = apply { doNotAllowCallback = callback }

    /**
     * This refuses before start() returns, while the library's Play licensing check answers later
     * and asynchronously.
     */
    fun start() {
        doNotAllowCallback?.doNotAllow(PiracyCheckerError.NOT_LICENSED, null)
    }

    fun destroy() {
        allowCallback = null
        doNotAllowCallback = null
    }
}
