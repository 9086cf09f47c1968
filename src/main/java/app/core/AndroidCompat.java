/*
 * Static helpers that forward straight to newer Android platform calls: adaptive icons, editor
 * surrounding text, attribution contexts, accessibility state descriptions, camera audio
 * restriction and concurrent camera IDs. None of them checks the SDK level, so the caller decides
 * when they run. getZoomRatioRange is the only one with logic. It reads CONTROL_ZOOM_RATIO_RANGE
 * through a CameraCharacteristicsReader, replaces zero or negative bounds with 1.0, and turns an
 * AssertionError into a null result.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.util.Range;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.camera.camera2.compat.quirk.ControlZoomRatioRangeAssertionErrorQuirk;

import java.util.Objects;
import java.util.Set;

public abstract class AndroidCompat {
    public static Icon createAdaptiveIcon(Uri uri) {
        Icon createWithAdaptiveBitmapContentUri;
        createWithAdaptiveBitmapContentUri = Icon.createWithAdaptiveBitmapContentUri(uri);
        return createWithAdaptiveBitmapContentUri;
    }

    public static void setSurroundingSubText(EditorInfo info, CharSequence sequence) {
        // The 0 is the position of the given text within the editor's full text, so the sequence
        // is taken as starting at the text's beginning.
        info.setInitialSurroundingSubText(sequence, 0);
    }

    public static Context createAttributionContext(Context context, String str) {
        return context.createAttributionContext(str);
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        CharSequence stateDescription;
        stateDescription = info.getStateDescription();
        return stateDescription;
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence sequence) {
        info.setStateDescription(sequence);
    }

    public static final void setCameraAudioRestriction(CameraDevice device, int i) throws CameraAccessException {
        device.setCameraAudioRestriction(i);
    }

    /**
     * The result is a set of sets. Each inner set holds camera IDs the platform reports as usable
     * at the same time.
     */
    public static final Set getConcurrentCameraIds(CameraManager manager) throws CameraAccessException {
        Set<Set<String>> concurrentCameraIds;
        concurrentCameraIds = manager.getConcurrentCameraIds();
        return concurrentCameraIds;
    }

    /**
     * Returns the reported range with bad bounds replaced, (1.0, 1.0) when the key is absent, or
     * null when the read throws AssertionError. Other exceptions propagate.
     */
    public static final Range getZoomRatioRange(CameraDevice2 camera2CameraInfo) {
        // f is the 1.0 fallback for both bounds and is later overwritten with the upper bound. The
        // lower bound must therefore be settled before the upper one is examined.
        Float f = 1.0f;
        try {
            CameraCharacteristics.Key<Range<Float>> CONTROL_ZOOM_RATIO_RANGE = CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE;
            // The argument must also be a CameraCharacteristicsReader. Otherwise the cast throws
            // ClassCastException, which the AssertionError handler does not catch.
            CameraCharacteristicsReader cameraCharacteristicsCompat = (CameraCharacteristicsReader) camera2CameraInfo;
            Range range = (Range) cameraCharacteristicsCompat.get(CONTROL_ZOOM_RATIO_RANGE);
            if (range == null) {
                if (Log2.isDebugEnabled()) {
                    CameraIdsKt.describe(cameraCharacteristicsCompat.cameraId);
                }
                // A missing key yields a range with no zoom, from 1.0 to 1.0.
                return new Range<>(f, f);
            }
            // Values that are zero (within float precision) or negative fall back to 1.0
            float floatValue = ((Number) range.getLower()).floatValue();
            Float fValueOf;
            // The ulp test is true only for 0.0 and ±Float.MIN_VALUE, since every other float's
            // ulp is well below its magnitude. For example, lower 0.0 and upper 10.0 give (1.0,
            // 10.0), and lower -2.0 and upper 0.0 give (1.0, 1.0).
            if (Math.abs(floatValue) < Math.ulp(Math.abs(floatValue)) * 2.0
                    || ((Number) range.getLower()).floatValue() < 0.0f) {
                if (Log2.isDebugEnabled()) {
                    Objects.toString(range.getLower());
                }
                fValueOf = f;
            } else {
                fValueOf = (Float) range.getLower();
            }
            float floatValue2 = ((Number) range.getUpper()).floatValue();
            // If the upper bound fails the same test, f keeps 1.0 instead of taking the reported
            // value.
            if (Math.abs(floatValue2) < Math.ulp(Math.abs(floatValue2)) * 2.0
                    || ((Number) range.getUpper()).floatValue() < 0.0f) {
                if (Log2.isDebugEnabled()) {
                    Objects.toString(range.getUpper());
                }
            } else {
                f = (Float) range.getUpper();
            }
            return new Range<>(fValueOf, f);
        } catch (AssertionError e) {
            // Whether the zoom-ratio assertion quirk is registered or not, every path here ends in
            // the same null return, so callers must handle a null range.
            if (CameraRegistry.getSharedInstance().get(ControlZoomRatioRangeAssertionErrorQuirk.class) != null) {
                if (Log2.isLoggable("CXCP")) {
                    String MANUFACTURER = Build.MANUFACTURER;
                    String MODEL = Build.MODEL;
                }
            } else if (Log2.isWarnEnabled()) {
                String MANUFACTURER2 = Build.MANUFACTURER;
                String MODEL2 = Build.MODEL;
            }
            Log2.isDebugEnabled();
            return null;
        }
    }
}
