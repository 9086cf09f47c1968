/*
 * Immutable, strictly positive count of days, serialized with DayUnitSerializer. Equality and
 * hashing depend only on days.
 */
package app.core;

@Serializable(with = DayUnitSerializer.class)
public final class DayUnit extends SealedPayload {
    public final int days;

    public static final DayUnitCompanion Companion = new DayUnitCompanion();

    public DayUnit(int days) {
        this.days = days;

        // Require that the unit is at least 1 day
        if (days <= 0) {
            // Rejects 0 and negative values. The throw null after it means construction cannot
            // finish even if the helper returns.
            Preconditions2.failIllegalArgument(StringUtils.format("Unit duration must be positive, but was ", days, " days."));
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof DayUnit) && this.days == ((DayUnit) other).days) {
                return true;
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XOR with 65536 flips bit 16, so 7 days hashes to 65543.
        return this.days ^ 65536;
    }

    @Override
    public String toString() {
        // Multiples of 7 are formatted as a count of sevens with an empty unit, so 14 becomes
        // format(2, ""). Any other count uses "DAY", so 10 becomes format(10, "DAY").
        if (this.days % 7 == 0) {
            return DayFormatter.format(this.days / 7, "");
        } else {
            return DayFormatter.format(this.days, "DAY");
        }
    }
}
