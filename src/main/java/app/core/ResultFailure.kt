/*
 * Wraps a Throwable as a serializable failure value whose equality, hash and text all come from
 * the wrapped exception.
 */
package app.core

import java.io.Serializable

internal class ResultFailure(exception: Throwable) : Serializable {
    val exception: Throwable
    override fun equals(other: Any?): Boolean {
        return if (other is ResultFailure) exception == other.exception else false
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Failure($exception)"
    }

    init {
        this@ResultFailure.exception = exception
    }
}
