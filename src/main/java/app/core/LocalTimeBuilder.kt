/*
 * Collects the parts of a time of day one at a time, each optional, and turns them into a
 * LocalTimeValue in build. build cross-checks the 24-hour hour against the 12-hour hour and the
 * AM/PM marker. It fills in missing second and nano with zero. copy, equals and hashCode all cover
 * the same six fields.
 */
package app.core

import java.time.DateTimeException
import java.time.LocalTime

/** Builder for [LocalTimeValue]. */
internal class LocalTimeBuilder(
  /** 0-23, or null. */
  override var hour: Int? = null,
  /** 1-12, or null. */
  override var hourOfAmPm: Int? = null,
  override var amPm: Meridiem? = null,
  override var minute: Int? = null,
  override var second: Int? = null,
  override var nano: Int? = null,
) : IntSlotAccessor, RawValue {
  /**
   * The returned builder is independent, so setting fields on it leaves this one unchanged.
   */
  override fun copy(): LocalTimeBuilder {
    return LocalTimeBuilder(
      hour,
      hourOfAmPm,
      amPm,
      minute,
      second,
      nano,
    )
  }

  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      other !is LocalTimeBuilder -> false
      else ->
        hour == other.hour &&
          hourOfAmPm == other.hourOfAmPm &&
          amPm == other.amPm &&
          minute == other.minute &&
          second == other.second &&
          nano == other.nano
    }

  /**
   * Example: hour 13, hourOfAmPm 1, minute 30, rest null gives 403, then 434, then 1364. Builders
   * equal under equals always get the same result.
   */
  override fun hashCode(): Int {
    var h = (hour ?: 0) * 31
    h = (hourOfAmPm ?: 0) * 31 + h
    h = (amPm?.hashCode() ?: 0) * 31 + h
    h = (minute ?: 0) * 31 + h
    h = (second ?: 0) * 31 + h
    return h + (nano ?: 0)
  }

  /**
   * When hour is set, hourOfAmPm and amPm are only checked against it. The fallback derives the
   * hour from those two only when hour is null.
   */
  fun build(): LocalTimeValue? {
    val theHour: Int =
      run {
        hour?.let { h ->
          hourOfAmPm?.let { hOfAmPm ->
            if (((h + 11) % 12) + 1 != hOfAmPm)
              throw IllegalArgumentException(
                "Inconsistent hour and hour-of-am-pm: hour is $h, but hour-of-am-pm is $hOfAmPm"
              )
          }
          amPm?.let { mer ->
            if ((mer == Meridiem.PM) != (h >= 12))
              throw IllegalArgumentException(
                "Inconsistent hour and the AM/PM marker: hour is $h, but the AM/PM marker is $mer"
              )
          }
          h
        }
          ?: run {
            (hourOfAmPm?.let { h -> amPm?.let { mer -> (if (h == 12) 0 else h) + (if (mer == Meridiem.PM) 12 else 0) } }
              ?: throw TimeFormatException("Incomplete time: missing hour"))
          }
      }
    val time =
      try {
        // LocalTime.of range-checks every part, for example minute 60. That failure is handed to
        // failInvalidTime.
        LocalTime.of(
          theHour,
          minute.require("minute"),
          second ?: 0,
          nano ?: 0,
        )
      } catch (e: DateTimeException) {
        failInvalidTime(e)
      }
    return LocalTimeValue(time)
  }

  /**
   * Shows only hour, minute, second and nano. Missing parts appear as question marks, for example
   * "13:05:??.???".
   */
  override fun toString() =
    buildString {
      append(hour ?: "??").append(':')
      append(minute ?: "??").append(':')
      append(second ?: "??").append('.')
      // Nano 5000 prints as "000005000", so the fraction always has nine digits.
      append(nano?.toString()?.padStart(9, '0') ?: "???")
    }
}
