package app.core;

/**
 * Joins a date builder (head) and a time builder (tail) into one view; every accessor reads or
 * writes their fields directly, so changes are shared with anyone else holding the same builders.
 */
public final class ConfigView implements Copyable, IntSlotAccessor, RawValue {

    public final DateBuilder head;
    public final LocalTimeBuilder tail;

    /**
     * Keeps the given builders by reference rather than copying them.
     */
    public ConfigView(DateBuilder dateBuilder, LocalTimeBuilder localTimeBuilder) {
        this.head = dateBuilder;
        this.tail = localTimeBuilder;
    }

    @Override
    public final void setNano(Integer value) {
        tail.nano = value;
    }

    @Override
    public final Integer getNano() {
        return tail.nano;
    }

    @Override
    public final Integer getHeadDefault() {
        return head.era;
    }

    @Override
    public final void setHour(Integer value) {
        tail.hour = value;
    }

    @Override
    public final Integer getHour() {
        return tail.hour;
    }

    @Override
    public final Integer getSecond() {
        return tail.second;
    }

    @Override
    public final Integer getHeadElseElse() {
        return head.yearMonth.year;
    }

    /**
     * Builds a fresh year-month, date builder and time builder, so setters called on the copy
     * leave this view's builders untouched.
     */
    @Override
    public final Object copy() {
        DateBuilder d = head;
        YearMonthRaw yearMonthRaw = d.yearMonth;
        return new ConfigView(new DateBuilder(
                new YearMonthRaw(yearMonthRaw.year, yearMonthRaw.month),
                d.day, d.era, d.offset
        ), new LocalTimeBuilder(
                tail.hour, tail.hourOfAmPm, tail.amPm,
                tail.minute, tail.second, tail.nano
        ));
    }

    @Override
    public final void setSecond(Integer value) {
        tail.second = value;
    }

    @Override
    public final Meridiem getAmPm() {
        return tail.amPm;
    }

    @Override
    public final Integer getHeadElseAbstract() {
        return head.yearMonth.month;
    }

    /**
     * Only the time part takes part in value conversion; head is not read or written.
     */
    @Override
    public final void applyValue(BoundedValue bv) {
        tail.applyValue(bv);
    }

    @Override
    public final BoundedValue toValue() {
        return tail.toValue();
    }

    /**
     * The year-month object belongs to head, so this write is visible through head.yearMonth as
     * well.
     */
    @Override
    public final void setHeadElseElse(Integer value) {
        head.yearMonth.year = value;
    }

    @Override
    public final void setHeadElseAbstract(Integer value) {
        head.yearMonth.month = value;
    }

    @Override
    public final void setMinute(Integer value) {
        tail.minute = value;
    }

    @Override
    public final Integer getMinute() {
        return tail.minute;
    }

    @Override
    public final void setHourOfAmPm(Integer value) {
        tail.hourOfAmPm = value;
    }

    @Override
    public final Integer getHeadAbstract() {
        return head.day;
    }

    @Override
    public final void setHeadAbstract(Integer value) {
        head.day = value;
    }

    @Override
    public final void setHeadInstanceof(Integer value) {
        head.offset = value;
    }

    @Override
    public final Integer getHeadInstanceof() {
        return head.offset;
    }

    @Override
    public final void setHeadDefault(Integer value) {
        head.era = value;
    }

    @Override
    public final Integer getHourOfAmPm() {
        return tail.hourOfAmPm;
    }

    @Override
    public final void setAmPm(Meridiem value) {
        tail.amPm = value;
    }
}
