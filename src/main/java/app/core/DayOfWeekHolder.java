/*
 * Boxed Integer slots, so day of week and day of year can each hold null as well as a number.
 */
package app.core;

/**
 * Day-of-week and day-of-year slots of a date being parsed (kotlinx-datetime's DateFieldContainer,
 * internal in the served jar), as DayOfWeekProperty and DayOfYearProperty read and write them.
 */
public interface DayOfWeekHolder {
    Integer getDayOfWeek();

    void setDayOfWeek(Integer value);

    Integer getDayOfYear();

    void setDayOfYear(Integer value);
}
