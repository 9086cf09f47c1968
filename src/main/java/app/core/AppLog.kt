/*
 * A single object that forwards debug, info, warning and error messages to Timber's matching
 * levels.
 */
package app.core

import timber.log.Timber

/** The app's log, written through Timber. */
object AppLog {
    /**
     * logger is the object itself, exposed as a static field so that Java code can write
     * AppLog.logger.
     */
    @JvmField
    val logger = this

    fun debug(message: String) = Timber.d(message)
    fun info(message: String) = Timber.i(message)
    fun warn(message: String) = Timber.w(message)
    fun warn(error: Throwable, message: String) = Timber.w(error, message)
    fun error(message: String) = Timber.e(message)
}
