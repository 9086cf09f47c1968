/*
 * Immutable description of a stream: resolution, originally configured resolution, dynamic range,
 * session type, expected frame-rate range, optional implementation options and a zsl flag. New
 * specs start from fromResolution, which fills a StreamSpecBuilder with defaults. Existing ones
 * are varied by copying them into a builder through toBuilder. equals, hashCode and toString cover
 * all seven fields.
 */
package app.core;

import android.util.Range;
import android.util.Size;

public final class StreamSpec {

    /**
     * Range(0, 0) marks an unspecified frame rate. Range.equals compares bounds, so any other
     * Range(0, 0) also counts as unspecified.
     */
    public static final Range FRAME_RATE_RANGE_UNSPECIFIED;

    public final Size resolution;

    public final Size originalConfiguredResolution;

    public final DynamicRangeKey dynamicRange;

    public final int sessionType;

    public final Range expectedFrameRateRange;

    /**
     * This is the only field allowed to be null. equals and hashCode check it, while the other
     * reference fields are dereferenced directly.
     */
    public final MergeableMap implementationOptions;

    public final boolean zslDisabled;

    static {
        Integer zero = 0;
        FRAME_RATE_RANGE_UNSPECIFIED = new Range(zero, zero);
    }

    public StreamSpec(Size resolution, Size originalResolution, DynamicRangeKey dynamicRange, int sessionType, Range expectedFrameRateRange, MergeableMap implementationOptions, boolean zslDisabled) {
        this.resolution = resolution;
        this.originalConfiguredResolution = originalResolution;
        this.dynamicRange = dynamicRange;
        this.sessionType = sessionType;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
        this.zslDisabled = zslDisabled;
    }

    /**
     * Uses the one size for both resolution and originalConfiguredResolution, with session type 0,
     * the unspecified frame-rate range, DynamicRangeKey.DEFAULT and zsl off, and leaves
     * implementationOptions unset. A null size goes to failNullPointer, and null is returned if
     * that call returns.
     */
    public static StreamSpecBuilder fromResolution(Size resolution) {
        StreamSpecBuilder builder = new StreamSpecBuilder();
        if (resolution != null) {
            builder.resolution = resolution;
            builder.originalConfiguredResolution = resolution;
            builder.sessionType = 0;
            Range expectedFrameRateRange = FRAME_RATE_RANGE_UNSPECIFIED;
            if (expectedFrameRateRange != null) {
                builder.expectedFrameRateRange = expectedFrameRateRange;
                builder.dynamicRange = DynamicRangeKey.DEFAULT;
                builder.zslDisabled = Boolean.FALSE;
                return builder;
            }
            Preconditions2.failNullPointer("Null expectedFrameRateRange");
            return null;
        }
        Preconditions2.failNullPointer("Null resolution");
        return null;
    }

    /**
     * Copies all seven fields, so the builder differs from this spec only in what the caller then
     * sets.
     */
    public final StreamSpecBuilder toBuilder() {
        StreamSpecBuilder builder = new StreamSpecBuilder();
        builder.resolution = this.resolution;
        builder.originalConfiguredResolution = this.originalConfiguredResolution;
        builder.dynamicRange = this.dynamicRange;
        builder.sessionType = this.sessionType;
        builder.expectedFrameRateRange = this.expectedFrameRateRange;
        builder.implementationOptions = this.implementationOptions;
        builder.zslDisabled = this.zslDisabled;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StreamSpec) {
            StreamSpec streamSpec = (StreamSpec) o;
            if (this.resolution.equals(streamSpec.resolution) && this.originalConfiguredResolution.equals(streamSpec.originalConfiguredResolution) && this.dynamicRange.equals(streamSpec.dynamicRange) && this.sessionType == streamSpec.sessionType && this.expectedFrameRateRange.equals(streamSpec.expectedFrameRateRange)) {
                MergeableMap mergeableMap = this.implementationOptions;
                // The comparison is null-aware: two specs that both lack implementationOptions are
                // equal on that field.
                if ((mergeableMap == null ? streamSpec.implementationOptions == null : mergeableMap.equals(streamSpec.implementationOptions)) && this.zslDisabled == streamSpec.zslDisabled) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and then multiplied by 1000003, so field
        // order matters. sessionType is mixed in as its raw int.
        int hashCode = (((((((((this.resolution.hashCode() ^ 1000003) * 1000003) ^ this.originalConfiguredResolution.hashCode()) * 1000003) ^ this.dynamicRange.hashCode()) * 1000003) ^ this.sessionType) * 1000003) ^ this.expectedFrameRateRange.hashCode()) * 1000003;
        MergeableMap mergeableMap = this.implementationOptions;
        // A null implementationOptions contributes 0, which leaves the value unchanged before the
        // multiply. The boolean adds 1231 or 1237, as Boolean.hashCode does.
        return (((hashCode ^ (mergeableMap == null ? 0 : mergeableMap.hashCode())) * 1000003) ^ (this.zslDisabled ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "StreamSpec{resolution=" + this.resolution + ", originalConfiguredResolution=" + this.originalConfiguredResolution + ", dynamicRange=" + this.dynamicRange + ", sessionType=" + this.sessionType + ", expectedFrameRateRange=" + this.expectedFrameRateRange + ", implementationOptions=" + this.implementationOptions + ", zslDisabled=" + this.zslDisabled + "}";
    }
}
