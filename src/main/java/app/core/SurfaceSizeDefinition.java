/*
 * Value object grouping camera surface sizes: analysis, preview and record sizes plus size maps
 * for 720p, 1440p, maximum, 4:3 maximum, 16:9 maximum and ultra-maximum. equals, hashCode and
 * toString cover all nine fields in one fixed order.
 */
package app.core;

import android.util.Size;

import java.util.LinkedHashMap;

public final class SurfaceSizeDefinition {
    public final Size analysisSize;
    /**
     * LinkedHashMap insertion order shows up in toString, but map equality compares only the
     * entries.
     */
    public final LinkedHashMap maximum16x9SizeMap;
    public final LinkedHashMap maximum4x3SizeMap;
    public final LinkedHashMap maximumSizeMap;
    public final Size previewSize;
    public final Size recordSize;
    public final LinkedHashMap s1440pSizeMap;
    public final LinkedHashMap s720pSizeMap;
    public final LinkedHashMap ultraMaximumSizeMap;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceSizeDefinition)) {
            return false;
        }
        SurfaceSizeDefinition surfaceSizeDefinition = (SurfaceSizeDefinition) obj;
        // Two definitions are equal only when every size and map is equal. Maps holding the same
        // pairs in a different order still match.
        if (this.analysisSize.equals(surfaceSizeDefinition.analysisSize) && this.s720pSizeMap.equals(surfaceSizeDefinition.s720pSizeMap) && this.previewSize.equals(surfaceSizeDefinition.previewSize) && this.s1440pSizeMap.equals(surfaceSizeDefinition.s1440pSizeMap) && this.recordSize.equals(surfaceSizeDefinition.recordSize) && this.maximumSizeMap.equals(surfaceSizeDefinition.maximumSizeMap) && this.maximum4x3SizeMap.equals(surfaceSizeDefinition.maximum4x3SizeMap) && this.maximum16x9SizeMap.equals(surfaceSizeDefinition.maximum16x9SizeMap) && this.ultraMaximumSizeMap.equals(surfaceSizeDefinition.ultraMaximumSizeMap)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with the next field's hash and multiplies by 1000003,
        // in the same order as equals, with int overflow wrapping. For two fields: ((a ^ 1000003)
        // * 1000003) ^ b.
        return ((((((((((((((((this.analysisSize.hashCode() ^ 1000003) * 1000003) ^ this.s720pSizeMap.hashCode()) * 1000003) ^ this.previewSize.hashCode()) * 1000003) ^ this.s1440pSizeMap.hashCode()) * 1000003) ^ this.recordSize.hashCode()) * 1000003) ^ this.maximumSizeMap.hashCode()) * 1000003) ^ this.maximum4x3SizeMap.hashCode()) * 1000003) ^ this.maximum16x9SizeMap.hashCode()) * 1000003) ^ this.ultraMaximumSizeMap.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceSizeDefinition{analysisSize=");
        sb.append(this.analysisSize);
        sb.append(", s720pSizeMap=");
        sb.append(this.s720pSizeMap);
        sb.append(", previewSize=");
        sb.append(this.previewSize);
        sb.append(", s1440pSizeMap=");
        sb.append(this.s1440pSizeMap);
        sb.append(", recordSize=");
        sb.append(this.recordSize);
        sb.append(", maximumSizeMap=");
        sb.append(this.maximumSizeMap);
        sb.append(", maximum4x3SizeMap=");
        sb.append(this.maximum4x3SizeMap);
        sb.append(", maximum16x9SizeMap=");
        sb.append(this.maximum16x9SizeMap);
        sb.append(", ultraMaximumSizeMap=");
        sb.append(this.ultraMaximumSizeMap);
        sb.append("}");
        return sb.toString();
    }

    public SurfaceSizeDefinition(Size analysisSize, LinkedHashMap s720pSizeMap, Size previewSize, LinkedHashMap s1440pSizeMap, Size recordSize, LinkedHashMap maximumSizeMap, LinkedHashMap maximum4x3SizeMap, LinkedHashMap maximum16x9SizeMap, LinkedHashMap ultraMaximumSizeMap) {
        // Only analysisSize and previewSize are null-checked, in that order, so with both null the
        // message names analysisSize. Other null fields are stored, and equals or hashCode then
        // throw NullPointerException.
        if (analysisSize != null) {
            this.analysisSize = analysisSize;
            this.s720pSizeMap = s720pSizeMap;
            if (previewSize != null) {
                this.previewSize = previewSize;
                this.s1440pSizeMap = s1440pSizeMap;
                this.recordSize = recordSize;
                this.maximumSizeMap = maximumSizeMap;
                this.maximum4x3SizeMap = maximum4x3SizeMap;
                this.maximum16x9SizeMap = maximum16x9SizeMap;
                this.ultraMaximumSizeMap = ultraMaximumSizeMap;
                return;
            }
            throw new NullPointerException("Null previewSize");
        }
        throw new NullPointerException("Null analysisSize");
    }
}
