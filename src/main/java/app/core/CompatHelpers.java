/*
 * Thin static wrappers over newer Android platform APIs for encoder profiles, accessibility nodes,
 * back dispatch, app locales, package info and camera2 output and extension settings. Most methods
 * forward one call unchanged. buildEncoderProfiles copies platform profile data into the app's own
 * value types, and the two camera methods read a characteristic through
 * CameraCharacteristicsReader and convert it. Dispatcher and locale-manager arguments are typed
 * Object and cast inside, so any other type fails with ClassCastException. Only
 * toDynamicRangeProfiles checks Build.VERSION itself; callers of the API 33 methods here must
 * check the SDK level first.
 */
package app.core;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.EncoderProfiles;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class CompatHelpers {
    /**
     * Copies an EncoderProfiles into an EncoderProfilesInfo: the default duration, the recommended
     * file format, one AudioProfile per platform audio profile and one VideoProfile per platform
     * video profile, all in the platform's list order. Empty platform lists give empty lists, not
     * null.
     */
    public static EncoderProfilesInfo buildEncoderProfiles(EncoderProfiles profiles) {
        int duration = profiles.getDefaultDurationSeconds();
        int format = profiles.getRecommendedFileFormat();
        List audioList = profiles.getAudioProfiles();
        ArrayList audioProfiles = new ArrayList();
        Iterator audioIter = audioList.iterator();
        while (audioIter.hasNext()) {
            EncoderProfiles.AudioProfile p = (EncoderProfiles.AudioProfile) audioIter.next();
            int codec = p.getCodec();
            String mime = p.getMediaType();
            int bitrate = p.getBitrate();
            audioProfiles.add(new AudioProfile(codec, mime, bitrate, p.getSampleRate(), p.getChannels(), p.getProfile()));
        }
        List videoList = profiles.getVideoProfiles();
        ArrayList videoProfiles = new ArrayList();
        Iterator videoIter = videoList.iterator();
        while (videoIter.hasNext()) {
            EncoderProfiles.VideoProfile p = (EncoderProfiles.VideoProfile) videoIter.next();
            int vCodec = p.getCodec();
            String vMime = p.getMediaType();
            int vBitrate = p.getBitrate();
            int fps = p.getFrameRate();
            int w = p.getWidth();
            int h = p.getHeight();
            int vProf = p.getProfile();
            int depth = p.getBitDepth();
            int subsampling = p.getChromaSubsampling();
            int hdrFormat = p.getHdrFormat();
            // The argument order here is codec, media type, bitrate, frame rate, width, height,
            // profile, bit depth, chroma subsampling, HDR format.
            videoProfiles.add(new VideoProfile(vCodec, vMime, vBitrate, fps, w, h, vProf, depth, subsampling, hdrFormat));
        }
        return EncoderProfilesInfo.create(duration, format, audioProfiles, videoProfiles);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static Object getParcelableResult(Bundle bundle) {
        // Uses the class-checked getParcelable overload, so the result is an Intent, or null when
        // the key is absent or holds another type.
        return bundle.getParcelable("RESULT_DATA", Intent.class);
    }

    /**
     * Removes a callback that was registered on the dispatcher, such as the one returned by
     * registerBackCallback; unregisterBackCallbackLegacy below makes the identical call.
     */
    public static void unregisterBackCallback(Object dispatcher, BackCallback callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }

    public static void unregisterBackCallbackLegacy(Object dispatcher, BackCallback callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }

    public static PackageInfo getPackageInfoCompat(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
        // The PackageInfoFlags overload is called with flags 0, so no optional sections are
        // requested; NameNotFoundException is thrown if the context's own package is not found.
        return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Returns a TaggedDelegate with tag 1 that wraps the camera's DynamicRangeProfiles when
     * running on API 33 or later and the characteristic is present; otherwise it falls back to
     * NullDynamicRange.INSTANCE. For example, on API 32 the key is never read and the fallback is
     * returned. The camera must also implement CameraCharacteristicsReader, or the cast throws
     * ClassCastException.
     */
    public static TaggedDelegate toDynamicRangeProfiles(CameraDevice2 camera) {
        // getClass() on the camera and on the key acts as a null check and throws
        // NullPointerException early.
        camera.getClass();
        TaggedDelegate delegate = null;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES;
            key.getClass();
            DynamicRangeProfiles raw = (DynamicRangeProfiles)
                ((CameraCharacteristicsReader) camera)
                    .getCharacteristic(key);
            if (raw != null) {
                if (sdk < 33) {
                    ErrorReporter.report(StringConcat.join("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API ", sdk, " (requires API 33)"));
                    return null;
                } else {
                    delegate = new TaggedDelegate(1, new DynamicRangeProfilesWrapper(raw));
                }
            }
        }
        return delegate != null ? delegate : NullDynamicRange.INSTANCE;
    }

    public static OnBackInvokedDispatcher findBackDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    public static final void setDynamicRangeProfile(OutputConfiguration config, long profile) {
        config.setDynamicRangeProfile(profile);
    }

    public static final void setMirrorMode(OutputConfiguration config, int mode) {
        config.setMirrorMode(mode);
    }

    /**
     * Reads the recommended ten-bit profile as a Long and maps it through DynamicRangeMap.map. It
     * returns null when the camera reports no value or when the value has no entry in that map.
     * Unlike toDynamicRangeProfiles, it does not check the SDK level.
     */
    public static DynamicRangeKey getRecommendedTenBitProfile(CameraDevice2 camera) {
        camera.getClass();
        CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        key.getClass();
        Long raw = (Long)
            ((CameraCharacteristicsReader) camera)
                .getCharacteristic(key);
        if (raw != null) {
            return (DynamicRangeKey) DynamicRangeMap.map.get(raw);
        }
        return null;
    }

    /**
     * Wraps the listener in a BackCallback with tag 0 and registers it at overlay priority, so it
     * runs ahead of default-priority callbacks. Keep the returned callback to pass to
     * unregisterBackCallback later.
     */
    public static BackCallback registerBackCallback(Object dispatcher, BackCallbackListener listener) {
        BackCallback callback = new BackCallback(0, listener);
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
        return callback;
    }

    public static final Set getCaptureRequestKeys(CameraExtensionCharacteristics chars, int mode) {
        // getClass() turns a null set into an immediate NullPointerException instead of returning
        // null; getCaptureResultKeys does the same.
        Set<CaptureRequest.Key> result = chars.getAvailableCaptureRequestKeys(mode);
        result.getClass();
        return result;
    }

    /**
     * Makes the same registration as registerBackCallback, but for a callback the caller already
     * built; callback must be an OnBackInvokedCallback.
     */
    public static void registerBackCallbackCompat(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
    }

    public static final Set getCaptureResultKeys(CameraExtensionCharacteristics chars, int mode) {
        Set<CaptureResult.Key> result = chars.getAvailableCaptureResultKeys(mode);
        result.getClass();
        return result;
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity a) {
        return a.getOnBackInvokedDispatcher();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    public static LocaleList getApplicationLocales2(Object lm) {
        return ((LocaleManager) lm).getApplicationLocales();
    }

    public static void setApplicationLocales2(Object lm, LocaleList locales) {
        ((LocaleManager) lm).setApplicationLocales(locales);
    }

    public static final void setStreamUseCase(OutputConfiguration config, long useCase) {
        config.setStreamUseCase(useCase);
    }

    public static boolean isSelectedChildViewEnabled(ChildViewGroup vg) {
        return vg.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(ChildViewGroup vg, boolean enabled) {
        vg.setSelectedChildViewEnabled(enabled);
    }
}
