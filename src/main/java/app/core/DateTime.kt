/*
 * Wraps a LocalDateTime so it can be ordered, compared by value, hashed and serialized through
 * LocalDateTimeSerializer.
 */
package app.core

import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateTimeSerializer::class)
class DateTime(val dateTime: LocalDateTime) : Comparable<DateTime>, java.io.Serializable {
    override fun compareTo(other: DateTime) = dateTime.compareTo(other.dateTime)
    /**
     * Equality depends only on the wrapped LocalDateTime, matching compareTo and hashCode.
     */
    override fun equals(other: Any?) = this === other || other is DateTime && this.dateTime == other.dateTime
    override fun hashCode() = dateTime.hashCode()
    override fun toString() = dateTime.toString()

    companion object {
        // MIN and MAX bound every other DateTime under compareTo.
        val MIN = DateTime(LocalDateTime.MIN)
        val MAX = DateTime(LocalDateTime.MAX)
    }
}
