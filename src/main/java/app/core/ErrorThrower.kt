/*
 * Throw helpers typed Nothing, so Kotlin callers treat each call as ending the branch and Java
 * callers see a method that always throws. Several of them throw the same exception type with the
 * same message.
 */
package app.core

/**
 * The throw helpers that many copied classes call in place of `throw new ...`: each builds the
 * exception its name tells and throws it; none returns.
 */
object ErrorThrower {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failAssertion(cause: Throwable): Nothing = throw AssertionError(cause)

    @JvmStatic
    fun failIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failIllegalArgumentMessage(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failIllegalStateMessage(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failNullPointer(message: String?): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun failRuntime(message: String, cause: Throwable?): Nothing = throw RuntimeException(message, cause)

    /** The message is the four parts joined, then the closing character. */
    @JvmStatic
    fun failWithParts(first: String, second: String, third: String, fourth: String, last: Int): Nothing =
        throw IllegalArgumentException(first + second + third + fourth + last.toChar())

    @JvmStatic
    fun requireArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
