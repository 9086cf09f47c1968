package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SurfaceConfig {
    public static final Option DEFAULT_STREAM_USE_CASE = Option.DEFAULT;
    public static final QualityLevel[] SUPPORTED_SIZES = {QualityLevel.S720P_16_9, QualityLevel.S1080P_4_3, QualityLevel.S1080P_16_9, QualityLevel.S1440P_16_9, QualityLevel.UHD, QualityLevel.X_VGA};
    /**
     * Key order here sets the iteration order of CODE_TO_FORMAT, and each format must have a
     * distinct code for the reverse lookup to stay one-to-one.
     */
    public static final Map FORMAT_CODES = MapFactory.mapOf(new Pair(ImageFormat.YUV, 35), new Pair(ImageFormat.JPEG, 256), new Pair(ImageFormat.JPEG_R, 4101), new Pair(ImageFormat.RAW, 32), new Pair(ImageFormat.PRIV, 34));
    public static final LinkedHashMap CODE_TO_FORMAT;
    static {
        Set<Map.Entry> entries = FORMAT_CODES.entrySet();
        int capacity = CollectionUtils.max(CapacityHelper.collectionSizeOrDefault(entries, 10));
        // The capacity never drops below 16, so five entries still get a table of 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Map.Entry entry : entries) linkedHashMap.put(((Number) entry.getValue()).intValue(), (ImageFormat) entry.getKey());
        CODE_TO_FORMAT = linkedHashMap;
    }
    public final ImageFormat configType;
    public final QualityLevel configSize;
    public final Option streamUseCase;
    public final int formatCode;

    public SurfaceConfig(ImageFormat imageFormat, QualityLevel qualityLevel, Option option) {
        this.configType = imageFormat;
        this.configSize = qualityLevel;
        this.streamUseCase = option;
        Integer num = (Integer) FORMAT_CODES.get(imageFormat);
        // A format with no entry in FORMAT_CODES gets code 0.
        this.formatCode = num != null ? num.intValue() : 0;
    }

    /**
     * Hashes the same three fields equals compares; formatCode is left out because it follows from
     * configType. The result is (type * 31 + size) * 31 + useCase.
     */
    @Override public final int hashCode() { return this.streamUseCase.hashCode() + ((this.configSize.hashCode() + (this.configType.hashCode() * 31)) * 31); }
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurfaceConfig)) return false;
        SurfaceConfig surfaceConfig = (SurfaceConfig) other;
        return this.configType == surfaceConfig.configType && this.configSize == surfaceConfig.configSize && this.streamUseCase == surfaceConfig.streamUseCase;
    }
    @Override public final String toString() { return "SurfaceConfig(configType=" + this.configType + ", configSize=" + this.configSize + ", streamUseCase=" + this.streamUseCase + ")"; }
}
