package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Interface representing a continuation after a suspension point that returns value of type `T`.
 */
interface Continuation2<T> {
    /**
     * Context of the coroutine that corresponds to this continuation.
     */
    public val context:  CoroutineContext

    /**
     * Resumes the execution of the corresponding coroutine
     * so that the [result] is returned as the return value of the last suspension point.
     */
    public fun resumeWithAny(result: Any?)
}
