package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.internal.format.FormatStructure;

/**
 * A year-month format builder that also handles a given format structure.
 */
public abstract interface EventHandler4 extends DateTimeFormatBuilder.WithYearMonth {
    public abstract void handle(FormatStructure sig);
}
