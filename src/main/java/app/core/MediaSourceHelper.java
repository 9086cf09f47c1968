/*
 * A class whose behaviour is chosen by its variant, with static helpers besides. selectQuality
 * sorts a camera surface size into a ConfigSize by pixel area and builds a SurfaceConfig through
 * build. The extractor and retriever methods read an AssetFileDescriptor's byte range. serialize
 * and deserialize turn call statuses into ASCII code bytes and back. createFetcher and toString
 * switch on variant, which each constructor sets.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Size;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import androidx.camera.core.impl.SurfaceConfig.ConfigSize;

import com.google.common.base.Charsets;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.CharsKt;

public final class MediaSourceHelper implements Codec, ContextProvider, FileHandler, MediaSourceApplier {
    /**
     * The no-argument constructor sets 10, the five-dispatcher one 2 and the context one 18; the
     * int constructor takes any value.
     */
    public final int variant;
    public MediaSourceHelper() {
        this.variant = 10;
        new ArrayMapBase(0);
        new SparseArray();
        new SparseHolder();
        new ArrayMapBase(0);
    }

    public MediaSourceHelper(int variant) {
        this.variant = variant;
    }

    /**
     * Fails fast on a null argument before the config is built.
     */
    public static SurfaceConfig build(ImageFormat imageFormat, ConfigSize qualityLevel, Option option) {
        imageFormat.getClass();
        qualityLevel.getClass();
        option.getClass();
        return new SurfaceConfig(imageFormat, qualityLevel, option);
    }

    public static SurfaceConfig buildDefault(ImageFormat imageFormat, ConfigSize qualityLevel) {
        return build(imageFormat, qualityLevel, SurfaceConfig.DEFAULT_STREAM_USE_CASE);
    }

    /**
     * Sorts by area. Mode 1 checks only the 720p and 1440p limits. The feature combination table
     * needs an exact size match. Otherwise levels rise from VGA through PREVIEW, RECORD and
     * MAXIMUM to ULTRA_MAXIMUM, and a size above all limits stays NOT_SUPPORT.
     */
    public static SurfaceConfig selectQuality(int formatCode, Size size, SurfaceSizeDefinition surfaceSizeDefinition, int mode, TableType tableType, Option option) {
        LinkedHashMap map = surfaceSizeDefinition.maximumSizeMap;
        size.getClass();
        tableType.getClass();
        option.getClass();
        // Unknown format codes fall back to PRIV.
        ImageFormat imageFormat = (ImageFormat) SurfaceConfig.CODE_TO_FORMAT.get(formatCode);
        if (imageFormat == null) {
            imageFormat = ImageFormat.PRIV;
        }
        ConfigSize qualityLevel = ConfigSize.NOT_SUPPORT;
        Size zero = ResolutionPresets.ZERO;
        int width = size.getWidth();
        // Area is width times height, so 1280x720 gives 921,600 and 720x1280 compares the same.
        int area = size.getHeight() * width;
        if (mode == 1) {
            // For example, a 1280x720 size inside the format's 720p limit becomes S720P_16_9;
            // sizes above the 1440p limit stay NOT_SUPPORT in this mode.
            if (area <= ResolutionPresets.area((Size) surfaceSizeDefinition.s720pSizeMap.get(formatCode))) {
                qualityLevel = ConfigSize.S720P_16_9;
            } else if (area <= ResolutionPresets.area((Size) surfaceSizeDefinition.s1440pSizeMap.get(formatCode))) {
                qualityLevel = ConfigSize.S1440P_4_3;
            }
        } else if (tableType == TableType.FEATURE_COMBINATION_TABLE) {
            Size maximumSize = (Size) map.get(formatCode);
            // Only an exact size match counts, and the first matching fixed size wins.
            for (ConfigSize candidate : SurfaceConfig.SUPPORTED_SIZES) {
                if (size.equals(candidate.getRelatedFixedSize())) {
                    qualityLevel = candidate;
                    break;
                }
            }
            // The format's maximum size is tried only when no fixed size matched.
            if (qualityLevel == ConfigSize.NOT_SUPPORT && size.equals(maximumSize)) {
                qualityLevel = ConfigSize.MAXIMUM;
            }
        } else {
            Size analysisSize = surfaceSizeDefinition.analysisSize;
            int analysisWidth = analysisSize.getWidth();
            // Comparisons use <=, so a size exactly at a threshold gets the lower level.
            if (area <= analysisSize.getHeight() * analysisWidth) {
                qualityLevel = ConfigSize.VGA;
            } else if (area <= ResolutionPresets.area(surfaceSizeDefinition.previewSize)) {
                qualityLevel = ConfigSize.PREVIEW;
            } else {
                Size recordSize = surfaceSizeDefinition.recordSize;
                int recordWidth = recordSize.getWidth();
                if (area <= recordSize.getHeight() * recordWidth) {
                    qualityLevel = ConfigSize.RECORD;
                } else {
                    Size maximumSize = (Size) map.get(formatCode);
                    Size ultraMaximumSize = (Size) surfaceSizeDefinition.ultraMaximumSizeMap.get(formatCode);
                    boolean withinMaximum = true;
                    // With no maximum size for the format, the size is treated as within it.
                    if (maximumSize != null) {
                        int maximumWidth = maximumSize.getWidth();
                        withinMaximum = area <= maximumSize.getHeight() * maximumWidth;
                    }
                    // Mode 2 may still reach the ultra maximum size even within the maximum size.
                    if (withinMaximum && mode != 2) {
                        qualityLevel = ConfigSize.MAXIMUM;
                        return build(imageFormat, qualityLevel, option);
                    }
                    // Reached in mode 2 or when the size exceeds the maximum; with no ultra
                    // maximum entry, or a size above it, the level stays NOT_SUPPORT.
                    if (ultraMaximumSize != null) {
                        int ultraWidth = ultraMaximumSize.getWidth();
                        if (area <= ultraMaximumSize.getHeight() * ultraWidth) {
                            qualityLevel = ConfigSize.ULTRA_MAXIMUM;
                        }
                    }
                }
            }
        }
        return build(imageFormat, qualityLevel, option);
    }

    @Override
    public void applyMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        // The source must be an AssetFileDescriptor; offset and length limit reading to that
        // asset's range in the descriptor.
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public byte[] serialize(Object status) {
        // A status is written as the ASCII bytes of its code.
        return ((CallStatus) status).code.valueAscii();
    }

    @Override
    public void applyExtractor(MediaExtractor mediaExtractor, Object source) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public Object deserialize(byte[] bytes) {
        int index = 0;
        // 48 is the ASCII digit zero, so a lone "0" maps straight to OK.
        if (bytes.length == 1 && bytes[0] == 48) {
            return CallStatus.OK;
        }
        int length = bytes.length;
        // Accepts one or two ASCII digits as a status code.
        parse: {
            int tens;
            // One byte is a one-digit code; with two, the first digit gives the tens, so "14"
            // becomes 1*10 + 4 = 14.
            if (length == 1) {
                tens = 0;
            } else if (length == 2 && bytes[0] >= 48 && bytes[0] <= 57) {
                tens = (bytes[0] - 48) * 10;
                index = 1;
            } else {
                // Empty input, input longer than two bytes or a non-digit first byte goes to
                // UNKNOWN.
                break parse;
            }
            byte digit = bytes[index];
            if (digit >= 48 && digit <= 57) {
                int code = digit - 48 + tens;
                List allCodes = CallStatus.allCodes;
                // A code at or past the number of known statuses falls through to UNKNOWN.
                if (code < allCodes.size()) {
                    return (CallStatus) allCodes.get(code);
                }
            }
        }
        // The raw bytes are decoded into the description so the bad value stays visible.
        return CallStatus.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, Charsets.else_)));
    }

    @Override
    public ValueCodec createFetcher(Callback4 callback4) {
        // Variant 5 resolves a Uri to ParcelFileDescriptor loader; every other variant resolves a
        // GlideUrl to InputStream loader.
        switch (this.variant) {
            case 5:
                return new UriOrUrlLoader(callback4.resolve(Uri.class, ParcelFileDescriptor.class), 0);
            default:
                return new NetworkUriLoader(callback4.resolve(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class));
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                // Variants 0, 1 and 16 print the identity hash in hex and a class's simple name,
                // such as CreationExtras.Key@1a2b<...>.
                String string = Integer.toString(hashCode(), CharsKt.checkRadix(16));
                string.getClass();
                return StringConcat.concat("CreationExtras.Key@", string, "<", ReflectionHelper.wrap(StateHolder.class).getSimpleName(), ">");
            case 1:
                String string2 = Integer.toString(hashCode(), CharsKt.checkRadix(16));
                string2.getClass();
                return StringConcat.concat("CreationExtras.Key@", string2, "<", ReflectionHelper.wrap(Bundle.class).getSimpleName(), ">");
            case 3:
                return "SharingStarted.Eagerly";
            case 16:
                String string3 = Integer.toString(hashCode(), CharsKt.checkRadix(16));
                string3.getClass();
                return StringConcat.concat("CreationExtras.Key@", string3, "<", ReflectionHelper.wrap(Application.class).getSimpleName(), ">");
            default:
                return super.toString();
        }
    }

    /**
     * Only variant 2 is recorded; the dispatchers are not kept.
     */
    public MediaSourceHelper(Dispatcher dispatcher, Dispatcher dispatcher2, Dispatcher dispatcher3, Dispatcher dispatcher4, Dispatcher dispatcher5) {
        this.variant = 2;
    }

    public MediaSourceHelper(Context context, Checks checks) {
        this.variant = 18;
        ViewConfiguration.get(context).getScaledTouchSlop();
        new GestureDetector(context, new TouchGestureListener(this));
    }
}
