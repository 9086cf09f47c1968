package app.core;

/**
 * Joins a date builder and a time builder into one view; every accessor reads or
 * writes their fields directly, so changes are shared with anyone else holding the same builders.
 */
public final class ConfigView implements Copyable, IntSlotAccessor, RawValue {

    public final DateBuilder date;
    public final LocalTimeBuilder time;

    /**
     * Keeps the given builders by reference rather than copying them.
     */
    public ConfigView(DateBuilder dateBuilder, LocalTimeBuilder localTimeBuilder) {
        this.date = dateBuilder;
        this.time = localTimeBuilder;
    }

    @Override
    public final void setNano(Integer value) {
        time.nano = value;
    }

    @Override
    public final Integer getNano() {
        return time.nano;
    }

    @Override
    public final Integer getEra() {
        return date.era;
    }

    @Override
    public final void setHour(Integer value) {
        time.hour = value;
    }

    @Override
    public final Integer getHour() {
        return time.hour;
    }

    @Override
    public final Integer getSecond() {
        return time.second;
    }

    @Override
    public final Integer getYear() {
        return date.yearMonth.year;
    }

    /**
     * Builds a fresh year-month, date builder and time builder, so setters called on the copy
     * leave this view's builders untouched.
     */
    @Override
    public final Object copy() {
        DateBuilder d = date;
        YearMonthRaw yearMonthRaw = d.yearMonth;
        return new ConfigView(new DateBuilder(
                new YearMonthRaw(yearMonthRaw.year, yearMonthRaw.month),
                d.day, d.era, d.offset
        ), new LocalTimeBuilder(
                time.hour, time.hourOfAmPm, time.amPm,
                time.minute, time.second, time.nano
        ));
    }

    @Override
    public final void setSecond(Integer value) {
        time.second = value;
    }

    @Override
    public final Meridiem getAmPm() {
        return time.amPm;
    }

    @Override
    public final Integer getMonth() {
        return date.yearMonth.month;
    }

    /**
     * Only the time part takes part in value conversion; the date is not read or written.
     */
    @Override
    public final void applyValue(BoundedValue bv) {
        time.applyValue(bv);
    }

    @Override
    public final BoundedValue toValue() {
        return time.toValue();
    }

    /**
     * The year-month object belongs to the date builder, so this write is visible through
     * date.yearMonth as well.
     */
    @Override
    public final void setYear(Integer value) {
        date.yearMonth.year = value;
    }

    @Override
    public final void setMonth(Integer value) {
        date.yearMonth.month = value;
    }

    @Override
    public final void setMinute(Integer value) {
        time.minute = value;
    }

    @Override
    public final Integer getMinute() {
        return time.minute;
    }

    @Override
    public final void setHourOfAmPm(Integer value) {
        time.hourOfAmPm = value;
    }

    @Override
    public final Integer getDay() {
        return date.day;
    }

    @Override
    public final void setDay(Integer value) {
        date.day = value;
    }

    @Override
    public final void setOffset(Integer value) {
        date.offset = value;
    }

    @Override
    public final Integer getOffset() {
        return date.offset;
    }

    @Override
    public final void setEra(Integer value) {
        date.era = value;
    }

    @Override
    public final Integer getHourOfAmPm() {
        return time.hourOfAmPm;
    }

    @Override
    public final void setAmPm(Meridiem value) {
        time.amPm = value;
    }
}
