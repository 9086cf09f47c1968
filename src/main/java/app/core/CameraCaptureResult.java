/*
 * A read-only capture result that answers lookups by layering several value maps. get() checks the
 * override values first, then the characteristics params, then the settings values, and falls back
 * to the defaults; getOrDefault builds on get(). unwrap() returns the platform CaptureRequest, or
 * a session obtained through the session wrapper's transform. The remaining getters return fields
 * fixed at construction.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.ArrayMap;

import java.util.Map;

public final class CameraCaptureResult implements CameraCaptureSession2 {
    public final StreamRequest characteristics;
    public final Map defaultValues;
    public final Map overrideValues;
    public final ArrayMap physicalResults;
    public final boolean reprocessing;
    public final CaptureRequest request;
    public final CameraSessionWrapper session;
    public final Map settingsValues;
    public final long timestamp;

    public CameraCaptureResult(CameraSessionWrapper session, CaptureRequest request, Map defaultValues, Map settingsValues, Map overrideValues, ArrayMap physicalResultData, boolean reprocessing, StreamRequest characteristics, long timestamp) {
        // These getClass calls throw at construction if session, request, settingsValues or
        // overrideValues is null; defaultValues and physicalResultData are stored unchecked.
        session.getClass();
        request.getClass();
        settingsValues.getClass();
        overrideValues.getClass();
        this.session = session;
        this.request = request;
        this.defaultValues = defaultValues;
        this.settingsValues = settingsValues;
        this.overrideValues = overrideValues;
        this.physicalResults = physicalResultData;
        this.reprocessing = reprocessing;
        this.characteristics = characteristics;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Object get(Input input) {
        Map characteristicsMap = this.characteristics.params;
        input.getClass();
        // containsKey, not a null result, decides which layer answers, so a key present in a
        // higher layer wins even when its value is null. For example, an override holding null
        // hides a settings value for the same input.
        Map map = this.overrideValues;
        if (map.containsKey(input)) {
            return map.get(input);
        }
        if (characteristicsMap.containsKey(input)) {
            return characteristicsMap.get(input);
        }
        Map map2 = this.settingsValues;
        if (map2.containsKey(input)) {
            return map2.get(input);
        }
        // Defaults are read without containsKey, so an input found in no map yields null.
        return this.defaultValues.get(input);
    }

    @Override
    public final StreamRequest getCharacteristics() {
        return this.characteristics;
    }

    @Override
    public final Object getOrDefault(Input input, CaptureTagHolder captureTagHolder) {
        input.getClass();
        Object obj = get(input);
        // Any null from get(), whether the key is missing or stores null, is replaced by the
        // supplied fallback.
        return obj == null ? captureTagHolder : obj;
    }

    @Override
    public final boolean isReprocessing() {
        return this.reprocessing;
    }

    @Override
    public final Object unwrap(ClassRef classReference) {
        // Matching uses equality of the wrapped class reference; only CaptureRequest,
        // CameraCaptureSession and CameraExtensionSession are recognised.
        boolean equals = classReference.equals(ReflectionHelper.wrap(CaptureRequest.class));
        CaptureRequest captureRequest = this.request;
        if (equals) {
            captureRequest.getClass();
            return captureRequest;
        }
        boolean isSameAs = classReference.equals(ReflectionHelper.wrap(CameraCaptureSession.class));
        Transformer2 transformer = this.session;
        if (isSameAs) {
            Object transform = transformer.transform(ReflectionHelper.wrap(CameraCaptureSession.class));
            if (transform != null) {
                return transform;
            }
        } else if (classReference.equals(ReflectionHelper.wrap(CameraExtensionSession.class))) {
            // CameraExtensionSession exists only from API level 31, so the session is asked for it
            // only on those versions.
            if (Build.VERSION.SDK_INT >= 31) {
                Object transform = transformer.transform(ReflectionHelper.wrap(CameraExtensionSession.class));
                if (transform != null) {
                    return transform;
                }
            } else {
                ErrorThrower.failIllegalStateMessage("Check failed.");
            }
        }
        // Reached for an unrecognised class, or when the session yields no object of the requested
        // type.
        return null;
    }

    @Override
    public final Map getPhysicalResults() {
        return this.physicalResults;
    }
}
