/*
 * Holds a default switch and two sets of forced quirk classes, and decides for each quirk class
 * whether it is on; equality, hashing and the string form all cover all three fields.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceDisabledQuirks;
    public final Set forceEnabledQuirks;

    /**
     * Each set is copied, so later changes by the caller do not reach this object, and null
     * becomes an empty set.
     */
    public QuirkSettings(boolean z, HashSet hashSet, HashSet hashSet2) {
        this.enabledWhenDeviceHasQuirk = z;
        this.forceEnabledQuirks = hashSet == null ? Collections.EMPTY_SET : new HashSet(hashSet);
        this.forceDisabledQuirks = hashSet2 == null ? Collections.EMPTY_SET : new HashSet(hashSet2);
    }

    /**
     * A forced enable wins over everything, then a forced disable; otherwise the quirk is on only
     * when enabledWhenDeviceHasQuirk and the device flag z are both true. Example: a class in both
     * sets is enabled, and a class in neither set with z true and the switch false is disabled.
     */
    public final boolean isQuirkEnabled(Class cls, boolean z) {
        return this.forceEnabledQuirks.contains(cls) || (!this.forceDisabledQuirks.contains(cls) && this.enabledWhenDeviceHasQuirk && z);
    }

    /**
     * The instanceof test runs first, so null or another type returns false.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        return this.enabledWhenDeviceHasQuirk == quirkSettings.enabledWhenDeviceHasQuirk && Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks);
    }

    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + "}";
    }
}
