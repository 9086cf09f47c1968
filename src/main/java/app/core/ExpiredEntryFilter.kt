/*
 * A predicate over TimedResult whose cutoff is fixed at construction, because now and window never
 * change.
 */
package app.core

/** Matches the history entries older than [window] milliseconds at [now]. */
class ExpiredEntryFilter(private val now: Long, private val window: Long) : (TimedResult) -> Boolean {
    /**
     * Strictly greater: with now 10000 and window 3000, an entry at 7000 does not match and one at
     * 6999 does.
     */
    override fun invoke(entry: TimedResult): Boolean = now - entry.timestamp > window
}
