/*
 * Converts a raw year-and-month record into a SerializableYearMonth. Both fields must be present
 * and together form a valid month. A DateTimeException is passed to DateTimeErrors.handle, and the
 * method returns null if that call returns.
 */
package app.core;

import java.time.DateTimeException;
import java.time.YearMonth;
import java.util.Objects;

public final class YearMonthConverter extends ZoneProvider {
    public final ListSnapshot descriptor;

    @Override
    public RawValue getValueType() { return FieldChecks.EMPTY_ARG; }

    @Override
    public ListSnapshot getDescriptor() { return descriptor; }

    public YearMonthConverter(ListSnapshot descriptor) { this.descriptor = descriptor;  }

    @Override
    public Object fromRaw(RawValue raw) {
        // Any other RawValue subtype fails here with a ClassCastException.
        YearMonthRaw rawVal = (YearMonthRaw) raw;
        Number year = rawVal.year;
        FieldChecks.requireField(year, "year");
        // intValue truncates, so a year given as 2024.7 becomes 2024.
        int yearValue = year.intValue();
        Number monthNumber = rawVal.monthNumber;
        FieldChecks.requireField(monthNumber, "monthNumber");
        int monthValue = monthNumber.intValue();
        YearMonth yearMonth;
        try {
            // YearMonth.of rejects months outside 1 to 12, so monthNumber 13 throws
            // DateTimeException.
            yearMonth = YearMonth.of(yearValue, monthValue);
        } catch (DateTimeException e) {
            DateTimeErrors.handle(e);
            return null;
        }
        return new SerializableYearMonth(Objects.requireNonNull(yearMonth));
    }
}
