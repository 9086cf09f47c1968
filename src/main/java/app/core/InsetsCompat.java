/*
 * Immutable four-sided inset value that converts to and from platform Insets. The factory returns
 * one shared EMPTY instance for all-zero values, and equality compares all four sides on the exact
 * class.
 */
package app.core;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat EMPTY;

    static {
        EMPTY = new InsetsCompat(0, 0, 0, 0);
    }

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat fromInsets(Insets insets) {
        return of(insets.left, insets.top,
                insets.right, insets.bottom);
    }

    /**
     * All-zero input returns the shared EMPTY object, so callers on this path get it without a new
     * allocation.
     */
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    /**
     * Uses the platform Insets.of, so it needs a platform level that provides that class.
     */
    public final Insets toInsets() {
        int right = this.right;
        int bottom = this.bottom;
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        Class type = other.getClass();
        if (InsetsCompat.class != type) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) other;
        if (this.bottom != insetsCompat.bottom) {
            return false;
        } else if (this.left != insetsCompat.left) {
            return false;
        } else if (this.right != insetsCompat.right) {
            return false;
        } else return this.top == insetsCompat.top;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in the order left, top, right, bottom with multiplier 31. For 1, 2, 3, 4
        // this gives (1*31+2)*31 = 1023, then (1023+3)*31 + 4 = 31810.
        int hashCode = ((this.left * 31) + this.top) * 31;
        return ((hashCode + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right +
                ", bottom=" + this.bottom + '}';
    }
}
