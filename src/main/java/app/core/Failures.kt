/*
 * Rethrow helpers: wrap lets only coroutine cancellation escape, so catch blocks that call it
 * first keep cancellation working; the others always throw.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException

/** Rethrow helpers for caught throwables. */
object Failures {
    /** Lets a caught throwable be handled, unless it is a coroutine cancellation. */
    @JvmStatic
    fun wrap(error: Throwable) {
        if (error is CancellationException) throw error
    }

    @JvmStatic
    fun rethrow(error: Throwable): Nothing = throw error

    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
