/*
 * Holds a UTC instant as epoch seconds plus nanoseconds, compares and orders instances field by
 * field, and formats them as an ISO-8601 style text ending in Z. The constructor checks seconds
 * against the same bounds that MIN and MAX use, so both constants pass that check too. toString
 * splits the seconds into floor days and second of day, turns the days into a date through a year
 * that starts in March, and then appends the time and an optional fraction.
 */
package app.core

import java.io.Serializable

/**
 * An instant on the UTC time-line, held as seconds and nanoseconds since the epoch.
 */
class Instant(val seconds: kotlin.Long, val nanos: kotlin.Int) :
  Comparable<Instant>,
  Serializable {

  /**
   * Seconds decide the order and nanos only break ties, so (1, 0) sorts after (0, 999999999).
   */
  fun compareWith(other: Instant): kotlin.Int {
    val cmp: kotlin.Int = seconds.compareTo(other.seconds)
    return if (cmp != 0) {
      cmp
    } else nanos.compareTo(other.nanos)
  }

  override fun equals(other: Any?): kotlin.Boolean = this === other || other is Instant &&
    this.seconds == other.seconds &&
    this.nanos == other.nanos

  override fun hashCode(): kotlin.Int = seconds.hashCode() + 51 * nanos

  override fun compareTo(other: Instant): kotlin.Int = compareWith(other)

  init {
    // Accepts seconds from the lower bound inclusive up to the upper bound exclusive; anything
    // else goes to requireArgument.
    if (-31557014167219200L > seconds || seconds >= 31556889864403200L)
      requireArgument("Instant exceeds minimum or maximum instant")

  }

  override fun toString(): String {
    val builder = StringBuilder()
    val secsDoubled: kotlin.Long = seconds
    // Floor division and floor modulo of the seconds by the length of a day
    val secsFullDays: kotlin.Long = secsDoubled / 86400L
    // Turns truncating division into floor division: a negative value that is not a whole day gets
    // one subtracted, so -1 second gives day -1 rather than 0.
    val remSeconds: kotlin.Long =
      if (secsDoubled xor SECONDS_PER_DAY < 0 && secsFullDays * 86400L != secsDoubled) (secsFullDays - 1L) else secsFullDays
    val sodSeconds: kotlin.Long = secsDoubled % 86400L
    // Floor modulo without branching: for a negative remainder the mask is all ones and 86400 is
    // added, so -1 becomes 86399, which is 23:59:59.
    val sod: kotlin.Int = (sodSeconds + (SECONDS_PER_DAY and (((sodSeconds xor SECONDS_PER_DAY) and (-sodSeconds or sodSeconds)) shr 63))).toInt()
    var zeroDays: kotlin.Long = remSeconds + DAYS_0000_TO_1970
    var adjust: kotlin.Long = 0L

    if (zeroDays < 0) {
      // Moves a negative day count forward by whole 146097-day blocks and stores 400 years per
      // block in adjust, which is added back once the year is found.
      val adjustCycles: kotlin.Long = (zeroDays + 1L) / 146097L - 1L
      adjust = adjustCycles * 400L
      zeroDays += -adjustCycles * 146097L
    }

    // Years are counted from March so that the leap day falls at the end of the year
    var year: kotlin.Long = (400L * zeroDays + 591L) / 146097L
    var doyEst: kotlin.Long = year / 4L + 365L * year - year / 100L
    var doyEst2: kotlin.Long = zeroDays - (year / 400L + doyEst)

    if (doyEst2 < 0L) {
      --year
      doyEst = year / 4L + 365L * year - year / 100L
      doyEst2 = zeroDays - (year / 400L + doyEst)
    }

    year += adjust

    val marchDoy0: kotlin.Int = doyEst2.toInt()
    // The month index counts from March. Day 306 gives index 10, which maps to month 1, day 1, and
    // the year then becomes 1970.
    val marchMonth0: kotlin.Int = (marchDoy0 * 5 + 2) / 153
    val month: kotlin.Int = (marchMonth0 + 2) % 12 + 1
    val dom: kotlin.Int = marchDoy0 - (marchMonth0 * 306 + 5) / 10 + 1
    // Indexes 10 and 11 (January and February) belong to the next calendar year.
    year += (marchMonth0 / 10).toLong()
    val yearInt: kotlin.Int = year.toInt()
    val hour: kotlin.Int = sod / 3600
    val min: kotlin.Int = (sod - hour * 3600) / 60
    val sec: kotlin.Int = sod - hour * 3600 - min * 60
    val absYear: kotlin.Int = kotlin.math.abs(yearInt)

    // Years under four digits get zero-padding by adding 10000 and dropping the leading 1: 5
    // becomes 0005 and -5 becomes -0005.
    if (absYear < 1000) {
      val sb: StringBuilder? = StringBuilder()

      if (yearInt >= 0) {
        sb?.append(yearInt + 10000)?.deleteCharAt(0)
      } else {
        sb?.append(yearInt - 10000)?.deleteCharAt(1)
      }
      sb?.let { builder.append(it) }
    } else {
      // Years of five or more digits carry an explicit plus sign.
      if (yearInt >= 10000) {
        builder.append(PLUS)
      }
      builder.append(yearInt)
    }

    builder.append(MINUS)
    builder.appendPadded(month)
    builder.append(MINUS)
    builder.appendPadded(dom)
    builder.append(LETTER_T)
    builder.appendPadded(hour)
    builder.append(COLON)
    builder.appendPadded(min)
    builder.append(COLON)
    builder.appendPadded(sec)

    if (nanos != 0) {
      builder.append('.')
      // Count trailing zero digits and print the fraction in groups of three digits
      var zeros = 0
      while (nanos % divisors[zeros + 1] == 0) {
        zeros++
      }
      // Rounds the trailing-zero count down to a multiple of three, so 8 trailing zeros are
      // treated as 6.
      zeros -= zeros % 3
      builder.append((nanos / divisors[zeros] + divisors[9 - zeros]).toString().substring(1))
    }

    builder.append(LETTER_Z)
    return builder.toString()
  }

  companion object {
    private const val PLUS: kotlin.Char = '+'
    private const val MINUS: kotlin.Char = '-'
    private const val COLON: kotlin.Char = ':'
    private val SECONDS_PER_DAY = 86400L
    private val LETTER_Z: kotlin.Char = 'Z'
    private const val LETTER_T: kotlin.Char = 'T'
    private val DAYS_0000_TO_1970 = 719468L
    /**
     * MIN and MAX use the smallest and largest seconds the constructor accepts, and MAX is set to
     * the last nanosecond of its second.
     */
    val MIN: Instant = Instant(-31557014167219200L, 0)
    val MAX: Instant = Instant(31556889864403199L, 999999999)
  }
}
