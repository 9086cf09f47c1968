/*
 * Translates the Camera2 capture result into the app's flash, focus, exposure and white-balance
 * enums, plus the sensor timestamp. Every accessor asks resultProvider for its current result on
 * each call and caches nothing, so each answer follows whatever result the provider holds at that
 * moment. A missing key gives UNKNOWN, and so does any code outside the handled set. frameSource
 * supplies only the tag bundle.
 */
package app.core;

import androidx.camera.camera2.pipe.RequestMetadata;

import android.hardware.camera2.CaptureResult;

public final class CaptureResultState implements CaptureResult2, Transformer2 {

    public final RequestMetadata frameSource;

    public final Callback5 resultProvider;

    public CaptureResultState(RequestMetadata frameSource, Callback5 resultProvider) {
        this.frameSource = frameSource;
        this.resultProvider = resultProvider;
    }

    /**
     * Camera2 flash states 0 and 1 (unavailable, charging) both count as NONE, and 2 is READY.
     * States 3 and 4 (fired, partial) are FIRED, so a result reporting 4 yields FIRED.
     */
    @Override
    public final FlashState flashState() {
        SessionPause resultWrapper = this.resultProvider.current();
        CaptureResult.Key<Integer> key = CaptureResult.FLASH_STATE;
        CaptureResult captureResult = resultWrapper.captureResult;
        Integer num = captureResult.get(key);
        if ((num != null && num.intValue() == 0) || (num != null && num.intValue() == 1)) {
            return FlashState.NONE;
        }
        if (num != null && num.intValue() == 2) {
            return FlashState.READY;
        }
        if ((num != null && num.intValue() == 3) || (num != null && num.intValue() == 4)) {
            return FlashState.FIRED;
        }
        if (num == null) {
            return FlashState.UNKNOWN;
        }
        // Unexpected value: formats the frame number when CXCP logging is on
        if (DebugFlags.isEnabled("CXCP")) {
            FrameNumbers.format(captureResult.getFrameNumber());
        }
        return FlashState.UNKNOWN;
    }

    /**
     * Collapses the seven Camera2 AF states. Both scan states (1 passive, 3 active) become
     * SCANNING, locked states 4 and 5 split on focus success, and passive states 2 and 6 split the
     * same way. A result reporting 3 gives SCANNING.
     */
    @Override
    public final FocusState afState() {
        SessionPause resultWrapper = this.resultProvider.current();
        CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AF_STATE;
        CaptureResult captureResult = resultWrapper.captureResult;
        Integer num = captureResult.get(key);
        if (num != null && num.intValue() == 0) {
            return FocusState.INACTIVE;
        }
        if ((num != null && num.intValue() == 3) || (num != null && num.intValue() == 1)) {
            return FocusState.SCANNING;
        }
        if (num != null && num.intValue() == 4) {
            return FocusState.LOCKED_FOCUSED;
        }
        if (num != null && num.intValue() == 5) {
            return FocusState.LOCKED_NOT_FOCUSED;
        }
        if (num != null && num.intValue() == 2) {
            return FocusState.PASSIVE_FOCUSED;
        }
        if (num != null && num.intValue() == 6) {
            return FocusState.PASSIVE_NOT_FOCUSED;
        }
        if (num == null) {
            return FocusState.UNKNOWN;
        }
        if (DebugFlags.isEnabled("CXCP")) {
            FrameNumbers.format(captureResult.getFrameNumber());
        }
        return FocusState.UNKNOWN;
    }

    /**
     * Substitutes -1 when the result has no SENSOR_TIMESTAMP, so callers test for a negative value
     * instead of null.
     */
    @Override
    public final long timestamp() {
        SessionPause resultWrapper = this.resultProvider.current();
        CaptureResult.Key<Long> key = CaptureResult.SENSOR_TIMESTAMP;
        Long value = resultWrapper.captureResult.get(key);
        return value != null ? value.longValue() : -1L;
    }

    /**
     * Reads the camera tag bundle from the request metadata, not from the capture result, and
     * falls back to CaptureTagHolder.EMPTY when none was attached.
     */
    @Override
    public final CaptureTagHolder clock() {
        Input key = CameraTags.cameraTagBundleKey;
        CaptureTagHolder fallback = CaptureTagHolder.EMPTY;
        return (CaptureTagHolder) this.frameSource.getOrDefault(key, fallback);
    }

    /**
     * Camera2 AWB codes 0 to 3 (inactive, searching, converged, locked) map one to one, with
     * searching reported as METERING. A code of 3 yields LOCKED.
     */
    @Override
    public final AutoFocusState awbState() {
        SessionPause resultWrapper = this.resultProvider.current();
        CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AWB_STATE;
        CaptureResult captureResult = resultWrapper.captureResult;
        Integer num = captureResult.get(key);
        if (num != null && num.intValue() == 0) {
            return AutoFocusState.INACTIVE;
        }
        if (num != null && num.intValue() == 1) {
            return AutoFocusState.METERING;
        }
        if (num != null && num.intValue() == 2) {
            return AutoFocusState.CONVERGED;
        }
        if (num != null && num.intValue() == 3) {
            return AutoFocusState.LOCKED;
        }
        if (num == null) {
            return AutoFocusState.UNKNOWN;
        }
        if (DebugFlags.isEnabled("CXCP")) {
            FrameNumbers.format(captureResult.getFrameNumber());
        }
        return AutoFocusState.UNKNOWN;
    }

    /**
     * A request for Callback5 returns the provider object itself. Every other class goes to the
     * provider's own transform, so lookups chain through it. The comparison uses ClassReference
     * equality.
     */
    @Override
    public final Object transform(ClassReference cls) {
        return cls.equals(ReflectionUtils.wrap(Callback5.class)) ? this.resultProvider : this.resultProvider.transform(cls);
    }

    /**
     * Camera2 AE codes 1 (searching) and 5 (precapture) both yield SEARCHING. Code 4 is
     * FLASH_REQUIRED, 2 is CONVERGED and 3 is LOCKED, so a precapture result reads as SEARCHING.
     */
    @Override
    public final AeState aeState() {
        SessionPause resultWrapper = this.resultProvider.current();
        CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AE_STATE;
        CaptureResult captureResult = resultWrapper.captureResult;
        Integer num = captureResult.get(key);
        if (num != null && num.intValue() == 0) {
            return AeState.INACTIVE;
        }
        if ((num != null && num.intValue() == 1) || (num != null && num.intValue() == 5)) {
            return AeState.SEARCHING;
        }
        if (num != null && num.intValue() == 4) {
            return AeState.FLASH_REQUIRED;
        }
        if (num != null && num.intValue() == 2) {
            return AeState.CONVERGED;
        }
        if (num != null && num.intValue() == 3) {
            return AeState.LOCKED;
        }
        if (num == null) {
            return AeState.UNKNOWN;
        }
        if (DebugFlags.isEnabled("CXCP")) {
            FrameNumbers.format(captureResult.getFrameNumber());
        }
        return AeState.UNKNOWN;
    }
}
