/*
 * Wraps a platform DisplayCutout and delegates equality, hashing and the string form to the
 * wrapped cutout.
 */
package app.core;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout displayCutout;

    /**
     * Provide the {@link android.view.DisplayCutout} coming from platform.
     */
    public DisplayCutoutCompat(final DisplayCutout displayCutout) {
        super();
        this.displayCutout = displayCutout;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // This requires an exact class match. Because the class is final, the check behaves like
        // instanceof combined with a null check.
        if (o == null || DisplayCutoutCompat.class != o.getClass()) {
            return false;
        }
        final DisplayCutoutCompat displayCutoutCompat = (DisplayCutoutCompat) o;
        // displayCutout must be non-null, or this call throws NullPointerException. The same holds
        // for hashCode below.
        return this.displayCutout.equals(displayCutoutCompat.displayCutout);
    }

    @Override
    public final int hashCode() {
        return this.displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }
}
