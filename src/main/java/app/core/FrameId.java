/*
 * Wraps a frame number as a value type. equals and hashCode use only that number, and toString
 * renders it through formatFrameName.
 */
package app.core;

public final class FrameId {
    public final long frameNumber;

    public FrameId(long j) {
        this.frameNumber = j;
    }

    public static String formatFrameName(long j) {
        // The name is built by StringUtils.concat from the number and the "Frame-" text.
        return StringUtils.concat(j, "Frame-");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FrameId) {
            return this.frameNumber == ((FrameId) obj).frameNumber;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.frameNumber);
    }

    @Override
    public final String toString() {
        return formatFrameName(this.frameNumber);
    }
}
