/*
 * Converts parsed offset parts into a kotlinx UtcOffset by way of java.time.ZoneOffset.
 */
package app.core

import kotlinx.datetime.UtcOffset
import java.time.DateTimeException
import java.time.ZoneOffset
import java.util.Objects

public class ZoneOffsetConverter(private val zoneFunc: ListSnapshot) : ZoneProvider() {
    public override fun getType(): LinkedListInlineUtils = Presets.EMPTY_PRESET

    public override fun getZoneFunc(): ListSnapshot = zoneFunc

    /**
     * A true sign negates every part. Hours, when present, are used together with minutes and
     * seconds. Minutes alone are split into hours and a remainder, so 90 becomes 1 hour 30
     * minutes, and -90 becomes -1 hour -30 minutes with matching signs. Otherwise seconds give the
     * total. A DateTimeException goes to throwIllegalArgumentCause, and null is returned if that
     * call returns.
     */
    public override fun convert(intermediate: LinkedListInlineUtils): Any? {
        val snapshot = intermediate as SettingsSnapshot
        val sign = if (snapshot.sign == true) -1 else 1
        val hoursBase = snapshot.major?.times(sign)
        val minutesBase = snapshot.minor?.times(sign)
        val secondsBase = snapshot.patch?.times(sign)
        val format = ZoneOffsetParser.FORMAT_18
        return try {
            when {
                hoursBase != null -> UtcOffset(Objects.requireNonNull(ZoneOffset.ofHoursMinutesSeconds(hoursBase, minutesBase ?: 0, secondsBase ?: 0)))
                minutesBase != null -> UtcOffset(Objects.requireNonNull(ZoneOffset.ofHoursMinutesSeconds(minutesBase / 60, minutesBase % 60, secondsBase ?: 0)))
                else -> UtcOffset(Objects.requireNonNull(ZoneOffset.ofTotalSeconds(secondsBase ?: 0)))
            }
        } catch (e: DateTimeException) {
            Checks.throwIllegalArgumentCause(e)
            null
        }
    }
}
