/*
 * Value object marking an update as available, holding the date of the last update, with equality,
 * hashing and text based only on that date.
 */
package app.core;

import java.util.Date;

public final class AvailableUpdate extends Delay {
    public final Date lastUpdate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Two instances are equal exactly when their dates are equal by Date.equals; a null date
        // on this side throws.
        return other instanceof AvailableUpdate && this.lastUpdate.equals(((AvailableUpdate) other).lastUpdate);
    }

    @Override
    public final int hashCode() {
        return this.lastUpdate.hashCode();
    }

    @Override
    public final String toString() {
        return "Available(lastUpdate=" + this.lastUpdate + ")";
    }

    public AvailableUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
