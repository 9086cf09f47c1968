/*
 * Describes one camera output surface as a format type, a size class and a stream use case. Static
 * tables map format types to integer codes and back. The constructor derives the code from the
 * type, and equality uses only type, size and use case.
 */
package app.core;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig.ConfigSize;
import androidx.camera.core.impl.SurfaceConfig.ConfigType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SurfaceConfig {
    public static final StreamUseCase DEFAULT_STREAM_USE_CASE = StreamUseCase.DEFAULT;
    public static final ConfigSize[] SUPPORTED_SIZES = {ConfigSize.S720P_16_9, ConfigSize.S1080P_4_3, ConfigSize.S1080P_16_9, ConfigSize.S1440P_16_9, ConfigSize.UHD, ConfigSize.X_VGA};
    /**
     * Forward table from format type to numeric code. CODE_TO_FORMAT is built from it at class
     * load, so an entry added here appears in both directions.
     */
    public static final Map FORMAT_CODES = MapFactory.mapOf(new Pair(ConfigType.YUV, 35), new Pair(ConfigType.JPEG, 256), new Pair(ConfigType.JPEG_R, 4101), new Pair(ConfigType.RAW, 32), new Pair(ConfigType.PRIV, 34));
    public static final LinkedHashMap CODE_TO_FORMAT;
    static {
        Set<Map.Entry> entries = FORMAT_CODES.entrySet();
        // Capacity comes from Kotlin's mapCapacity for the entry count (10 if the count is
        // unknown) and is raised to at least 16. With five entries the map gets 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Inverts each pair into code to type. The LinkedHashMap keeps the forward table's order,
        // and if two types shared a code only the later one would remain.
        for (Map.Entry entry : entries) linkedHashMap.put(((Number) entry.getValue()).intValue(), (ConfigType) entry.getKey());
        CODE_TO_FORMAT = linkedHashMap;
    }
    public final ConfigType configType;
    public final ConfigSize configSize;
    public final StreamUseCase streamUseCase;
    public final int formatCode;

    public SurfaceConfig(ConfigType imageFormat, ConfigSize qualityLevel, StreamUseCase option) {
        this.configType = imageFormat;
        this.configSize = qualityLevel;
        this.streamUseCase = option;
        Integer num = (Integer) FORMAT_CODES.get(imageFormat);
        // A type absent from FORMAT_CODES gets formatCode 0 instead of failing.
        this.formatCode = num != null ? num.intValue() : 0;
    }

    /**
     * formatCode is left out here and in equals because it follows from configType.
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
