/*
 * Packs a duration into one Long whose low bit picks the unit, 0 for nanoseconds and 1 for
 * milliseconds, with the magnitude in the remaining bits. Comparison, addition and text all work
 * on that raw form. Most helpers first inspect the low bits, then convert through TimeUnit or
 * re-encode through InternalTime when the units differ or a result leaves the nanosecond range.
 * INFINITE and NEG_INFINITE are fixed raw values that the helpers test for before doing any
 * arithmetic.
 */
package app.core

@JvmInline
public value class Duration internal constructor(private val rawValue: Long) : Comparable<Duration> {
    override fun compareTo(other: Duration): Int = compareRaw(rawValue, other.rawValue)

    public companion object {
        public val INFINITE: Duration = Duration(InternalTime.millisToRaw(4611686018427387903L))
        public val NEG_INFINITE: Duration = Duration(InternalTime.millisToRaw(-4611686018427387903L))
        internal const val DISTANT_FUTURE: Long = 9223372036854759646L

        private fun isInfinite(t: Long): Boolean = t == INFINITE.rawValue || t == NEG_INFINITE.rawValue

        // A finite millisecond-encoded value gives its magnitude directly. Nanosecond values and
        // both infinities go through convertTo, so the infinities come out as Long.MAX_VALUE or
        // Long.MIN_VALUE.
        internal fun inWholeMilliseconds(t: Long): Long {
            val isMillis = (t.toInt() and 1) == 1
            return if (isMillis && !isInfinite(t)) t shr 1 else t.convertTo(DurationUnit.MILLISECONDS)
        }

        // When the signs match but the units differ, the unit bit decides the order instead of the
        // magnitudes. For two positive values, a millisecond one (bit 1) against a nanosecond one
        // (bit 0) gives cmp = 1, so the millisecond value ranks higher. When both are negative,
        // that order is flipped.
        private fun compareRaw(t1: Long, t2: Long): Int {
            val infinityFlags = t1 xor t2
            // A non-negative xor means both signs are equal, and an odd xor means the unit bits
            // differ.
            return if (infinityFlags >= 0L && (infinityFlags.toInt() and 1) != 0) {
                val cmp = (t1.toInt() and 1) - (t2.toInt() and 1)
                if (t1 < 0L) -cmp else cmp
            } else {
                t1.compareTo(t2)
            }
        }

        // The infinities map to the Long extremes. Any other value is shifted to drop the unit bit
        // and converted from the unit that bit names.
        private fun Long.convertTo(unit: DurationUnit): Long {
            if (this == INFINITE.rawValue) return Long.MAX_VALUE
            if (this == NEG_INFINITE.rawValue) return Long.MIN_VALUE
            val value = this shr 1
            val sourceUnit = if ((toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
            return unit.timeUnit.convert(value, sourceUnit.timeUnit)
        }

        // Splits the second argument into whole millis and leftover nanos, adds the millis with
        // clamping, and re-encodes the total as nanos when it fits that range. For example, 5 and
        // 2_500_000 give 2 ms plus 500_000 ns, a total of 7 ms, stored as 7_500_000 ns.
        private fun plusRawMillis(rawDuration: Long, ms: Long): Long {
            val msMillis = ms / 1_000_000
            val nsLeft = ms - (msMillis * 1_000_000)
            val totalMillis = InternalTime.addClamped(rawDuration, msMillis)
            
            return if (totalMillis in -4611686018426L..<4611686018427L) {
                InternalTime.nanosToRaw(totalMillis * 1_000_000 + nsLeft.toLong())
            } else {
                InternalTime.millisToRaw(totalMillis)
            }
        }

        // Values with equal unit bits are added in that unit. Values with mixed units always go
        // through plusRawMillis, with the millisecond side passed first.
        internal fun plusRaw(t1: Long, t2: Long): Long {
            val lowBit1 = t1.toInt() and 1
            val lowBit2 = t2.toInt() and 1
            return if (lowBit1 == lowBit2) {
                when (lowBit1) {
                    0 -> {
                        val sum = (t1 shr 1) + (t2 shr 1)
                        // A nanosecond sum outside this range falls back to millis by truncating
                        // division, which drops the sub-millisecond part.
                        if (sum in -4611686018426999999L..<4611686018427000000L) {
                            InternalTime.nanosToRaw(sum)
                        } else {
                            InternalTime.millisToRaw(sum / 1_000_000)
                        }
                    }
                    else -> {
                        val millisSum = InternalTime.addClamped(t1 shr 1, t2 shr 1)
                        when (millisSum) {
                            // A clamped sum equal to DISTANT_FUTURE is passed to requireArgument,
                            // and 0 is returned if that call returns.
                            DISTANT_FUTURE -> {
                                requireArgument("Summing infinite durations of different signs yields an undefined result.")
                                0L
                            }
                            else -> {
                                when {
                                    // Sums equal to the infinity magnitudes stay in millis, sums
                                    // in the small range become nanos, and all other sums are
                                    // clamped to the infinity bounds.
                                    millisSum == 4611686018427387903L || millisSum == -4611686018427387903L -> InternalTime.millisToRaw(millisSum)
                                    millisSum in -4611686018426L..<4611686018427L -> InternalTime.nanosToRaw(millisSum * 1_000_000)
                                    else -> InternalTime.millisToRaw(millisSum.clamp(-4611686018427387903L, 4611686018427387903L))
                                }
                            }
                        }
                    }
                }
            } else {
                if (lowBit1 == 1) plusRawMillis(t1 shr 1, t2 shr 1) else plusRawMillis(t2 shr 1, t1 shr 1)
            }
        }

        // Returns the sub-second part in nanos. A millisecond value of 1500 gives 500 * 1_000_000
        // = 500_000_000.
        private fun getNanosecondsComponent(rawValue: Long): Int = when {
            isInfinite(rawValue) -> 0
            (rawValue.toInt() and 1) == 1 -> ((rawValue shr 1) % 1_000).toInt() * 1_000_000
            else -> ((rawValue shr 1) % 1_000_000_000).toInt()
        }

        // Pads the fraction to fractionalSize digits and trims trailing zeros. Fewer than three
        // significant digits are kept as they are; otherwise the digits are rounded up to a
        // multiple of three. For example, 1 and 500_000_000 with size 9 give "1.5", while
        // 123_400_000 keeps 6 digits, giving "1.123400".
        @Suppress("SameParameterValue")
        private fun appendFractional(
            sb: StringBuilder, whole: Int, fractional: Int, fractionalSize: Int, unit: String, isoStyle: Boolean
        ) {
            sb.append(whole)
            if (fractional != 0) {
                sb.append('.')
                val fracString = fractional.toString().padStart(fractionalSize, '0')
                val nonZeroDigits = fracString.indexOfLast { it != '0' } + 1
                if (isoStyle || nonZeroDigits >= 3) {
                    val rounded = ((nonZeroDigits + 2) / 3) * 3
                    sb.append(fracString, 0, rounded)
                } else {
                    sb.append(fracString, 0, nonZeroDigits)
                }
            }
            sb.append(unit)
        }
    }

    /**
     * Zero and the infinities have fixed text. Any other value prints its nonzero day, hour,
     * minute and second parts, and a negative value prints the sign once in front.
     */
    override fun toString(): String {
        if (rawValue == 0L) return "0s"
        if (rawValue == INFINITE.rawValue) return "Infinity"
        if (rawValue == NEG_INFINITE.rawValue) return "-Infinity"

        val includeSign = rawValue < 0
        val sb = StringBuilder()
        if (includeSign) sb.append('-')

        // Negates the value part while keeping the unit bit
        val absRaw = if (rawValue < 0) {
            ThreadLocalHolder.defaultSlot
            ((-(rawValue shr 1)) shl 1) + (rawValue.toInt() and 1)
        } else {
            rawValue
        }

        // The infinity checks on the parts only guard the conversions. absRaw is never infinite
        // here, because the infinities already returned above.
        val days = absRaw.convertTo(DurationUnit.DAYS)
        val hours = if (isInfinite(absRaw)) 0 else ((absRaw.convertTo(DurationUnit.HOURS)) % 24L).toInt()
        val minutes = if (isInfinite(absRaw)) 0 else ((absRaw.convertTo(DurationUnit.MINUTES)) % 60L).toInt()
        val seconds = if (isInfinite(absRaw)) 0 else ((absRaw.convertTo(DurationUnit.SECONDS)) % 60L).toInt()
        val nanos = getNanosecondsComponent(absRaw)

        val hasDays = days != 0L
        val hasHours = hours != 0
        val hasMinutes = minutes != 0
        val hasSeconds = seconds != 0 || nanos != 0

        var count = 0

        if (hasDays) {
            sb.append(days).append('d')
            count++
        }
        // A zero hour or minute is still printed when it sits between nonzero larger and smaller
        // parts. For example, 1 day and 5 seconds prints "1d 0h 0m 5s".
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            if (count++ > 0) sb.append(' ')
            sb.append(hours).append('h')
        }
        if (hasMinutes || (hasSeconds && (hasDays || hasHours))) {
            if (count++ > 0) sb.append(' ')
            sb.append(minutes).append('m')
        }
        if (hasSeconds) {
            if (count++ > 0) sb.append(' ')
            // Seconds are used whenever seconds or a larger part exist. Otherwise the largest
            // sub-second unit that fits is chosen, so 1_500_000 ns prints "1.5ms".
            when {
                seconds != 0 || hasDays || hasHours || hasMinutes -> 
                    appendFractional(sb, seconds, nanos, 9, "s", false)
                nanos >= 1_000_000 -> 
                    appendFractional(sb, nanos / 1_000_000, nanos % 1_000_000, 6, "ms", false)
                nanos >= 1_000 -> 
                    appendFractional(sb, nanos / 1_000, nanos % 1_000, 3, "us", false)
                else -> sb.append(nanos).append("ns")
            }
        }

        // Values with several parts are wrapped after the minus sign, as in "-(1h 30m)".
        if (includeSign && count > 1) {
            sb.insert(1, '(').append(')')
        }
        return sb.toString()
    }
}
