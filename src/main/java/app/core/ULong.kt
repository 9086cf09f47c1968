/*
 * Wraps a Long read as an unsigned 64-bit value, ordered by flipping the sign bit so that signed
 * comparison matches unsigned order.
 */
package app.core

class UnsignedLongValue(
    val data: Long
) : Comparable<UnsignedLongValue> {

    override fun compareTo(other: UnsignedLongValue) =
        (data xor Long.MIN_VALUE).compareTo(other.data xor Long.MIN_VALUE)

    override fun equals(other: Any?) =
        other is UnsignedLongValue && data == other.data

    override fun hashCode() =
        data.hashCode()

    override fun toString(): String {
        if (data >= 0) return data.toString()
        // For -1 (2^64-1), quotient is 1844674407370955160 and rem is 15, which gives
        // 1844674407370955161 followed by 5.
        val quotient = (data ushr 1) / 10L shl 1
        val rem = data - quotient * 10
        val div = if (rem >= 10) quotient + 1 else quotient
        val mod = if (rem >= 10) rem - 10 else rem
        return div.toString() + mod.toString()
    }

    companion object
}
