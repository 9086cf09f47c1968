/*
 * Describes one rounded screen corner by position code, radius and center. Equality compares all
 * three, and toString names positions 0 to 3 and prints Invalid for any other value.
 */
package app.core;

import android.graphics.Point;

public final class RoundedCornerCompat {
    public final Point center;
    public final int position;
    public final int radius;

    public RoundedCornerCompat(int i, int i2, Point point) {
        int x = point.x;
        int y = point.y;
        this.position = i;
        this.radius = i2;
        // Copies the point, so later changes to the caller's Point do not alter this corner.
        this.center = new Point(x, y);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RoundedCornerCompat) {
            RoundedCornerCompat roundedCornerCompat = (RoundedCornerCompat) obj;
            if (this.position == roundedCornerCompat.position && this.radius == roundedCornerCompat.radius && this.center.equals(roundedCornerCompat.center)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Example: position 1 and radius 10 give (31 + 10) * 31 = 1271, plus the center's hash.
        return this.center.hashCode() + ((this.position * 31) + this.radius) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RoundedCornerCompat{position=");
        int i = this.position;
        // The names run clockwise from the top left: 0 TopLeft, 1 TopRight, 2 BottomRight, 3
        // BottomLeft.
        sb.append(i == 0 ? "TopLeft" : i == 1 ? "TopRight" : i == 2 ? "BottomRight" : i == 3 ? "BottomLeft" : "Invalid");
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(", center=");
        sb.append(this.center);
        sb.append('}');
        return sb.toString();
    }
}
