/*
 * Immutable value holding width, height and format, with equality, hashing and toString all
 * covering the three fields.
 */
package app.core;

public final class InputConfigData {
    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputConfigData)) {
            return false;
        }
        InputConfigData authParams = (InputConfigData) obj;
        return this.width == authParams.width && this.height == authParams.height && this.format == authParams.format;
    }

    public final int hashCode() {
        // Width's hash is multiplied by 31 and combined with height through Helpers.combineHash,
        // then format's hash is added, so every field that equals compares also feeds the hash.
        return Integer.hashCode(this.format) + Helpers.combineHash(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    public final String toString() {
        return "InputConfigData(width=" + this.width + ", height=" + this.height + ", format=" + this.format + ")";
    }
}
