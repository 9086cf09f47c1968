/*
 * Immutable pair of an integer id and a float confidence, compared and hashed by both values.
 */
package app.core;

public final class RawRecognition {
    public final int id;
    public final float confidence;

    public RawRecognition(int id, float confidence) {
        this.id = id;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RawRecognition)) {
            return false;
        } else {
            RawRecognition f = (RawRecognition) other;
            if (id != f.id) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches Float.hashCode, so equal objects hash alike.
                return Float.compare(confidence, f.confidence) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For id 2 and confidence 0.5f the hash is 2 * 31 + 1056964608 (the bits of 0.5f) =
        // 1056964670.
        return Integer.hashCode(id) * 31 + Float.hashCode(confidence);
    }

    @Override
    public final String toString() {
        return "RawRecognition(id=" + id + ", confidence=" + confidence + ")";
    }
}
