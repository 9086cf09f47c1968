/*
 * Wraps a YearMonth so that YearMonthSerializer and Java serialization can handle it. Equality,
 * hashing and ordering all come from the wrapped value, while toString formats it with
 * DefaultSettings.defaultConfig's current value.
 */
package app.core

import java.time.YearMonth
import kotlinx.serialization.Serializable

@Serializable(YearMonthSerializer::class)
class SerializableYearMonth(val yearMonth: YearMonth) : Comparable<SerializableYearMonth>,
    java.io.Serializable {

    override fun toString(): String {
        return DefaultSettings.defaultConfig.value.format(yearMonth)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is SerializableYearMonth && yearMonth == other.yearMonth
    }

    override fun hashCode(): Int {
        return yearMonth.hashCode()
    }

    override fun compareTo(other: SerializableYearMonth): Int {
        return yearMonth.compareTo(other.yearMonth)
    }
}
