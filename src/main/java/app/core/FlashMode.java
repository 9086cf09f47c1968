/*
 * Wraps an int flash mode as an immutable value type whose equality, hash and text depend only on
 * that int; a shared list holds the modes 0, 1 and 2.
 */
package app.core;

import java.util.List;

public final class FlashMode {
    public static final List all = kotlin.collections.CollectionsKt.listOf(new FlashMode[]{new FlashMode(0), new FlashMode(1), new FlashMode(2)});
    public final int value;

    public FlashMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Null or any other type is never equal, because instanceof is false for both.
        if (other instanceof FlashMode) {
            return this.value == ((FlashMode) other).value;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "FlashMode(value=" + this.value + ")";
    }
}
