package app.core

import java.io.Serializable

/**
 * Represents a triad of values.
 *
 * Two triples are equal if all three components are equal.
 * @param T1 type of the first value.
 * @param T2 type of the second value.
 * @param T3 type of the third value.
 * @property first First value.
 * @property second Second value.
 * @property third Third value.
 */
data class ValueTriple<out T1, out T2, out T3>(
    public val first: T1,
    public val second: T2,
    public val third: T3
) : Serializable {
    /**
     * Returns string representation of the triple including its [first], [second] and [third] values.
     */
    override fun toString(): String = "($first, $second, $third)"
}
