/*
 * Defines three speed levels, each with a fixed scale factor, and toPrefValue maps each level to
 * its own preference string resource.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.NoWhenBranchMatchedException;

import android.content.Context;

import com.valdanex.cashreader.R;

/** Vibration speed setting with its scale factor. */
public enum ScrollSpeed {
    /**
     * SLOW has the largest factor (1.4) and FAST the smallest (0.7), with NORMAL at 1.0.
     */
    SLOW(1.4f),
    NORMAL(1.0f),
    FAST(0.7f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final ScrollSpeedCompanion Companion = new ScrollSpeedCompanion();
    private final float scaleFactor;

    ScrollSpeed(float f) {
        this.scaleFactor = f;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final float getScaleFactor() {
        return this.scaleFactor;
    }

    public final String toPrefValue(Context context) {
        // Throws NullPointerException on a null context before any lookup.
        context.getClass();
        String targetType;
        switch (this) {
            case SLOW:
                targetType = context.getString(R.string.pref_value_vibrations_speed_slow);
                break;
            case FAST:
                targetType = context.getString(R.string.pref_value_vibrations_speed_fast);
                break;
            case NORMAL:
                targetType = context.getString(R.string.pref_value_vibrations_speed_normal);
                break;
            default:
                // Reached only by a constant without its own case, which then throws instead of
                // returning null.
                throw new NoWhenBranchMatchedException();
        }
        targetType.getClass();
        return targetType;
    }
}
