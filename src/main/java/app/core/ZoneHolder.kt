/*
 * Wraps a ZoneId so that equality, hash code and text come from the zone alone; the overrides are
 * final, so subclasses compare the same way.
 */
package app.core

import java.time.ZoneId
import java.util.Objects

open class ZoneHolder(val zone: ZoneId)
{
    final override 
    fun equals(other: Any?): Boolean 
    {
        if (this === other)
        {
            return true
        }

        return other is ZoneHolder && zone == other.zone
    }

    final override 
    fun hashCode(): Int =
        zone.hashCode()

    final override 
    fun toString(): String =
        zone.toString()

    companion 
    object 
    {
        @JvmField
        val DEFAULT_FLAG = 0

        // Private UTC zone wrapper; requireNonNull throws if ZoneId.of returns null.
        private val UTC = ZoneIdTimeZone(Objects.requireNonNull(ZoneId.of("UTC")))
    }
}
