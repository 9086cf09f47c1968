package app.core;

import java.util.HashMap;

public abstract class CameraTags {
    /**
     * Config keys for the camerax tag bundle and use-case camera state, typed CaptureTagHolder and
     * Integer.
     */
    public static final Input cameraTagBundleKey;
    public static final Input useCaseCameraStateKey;

    static {
        HashMap hashMap = Input.DEFAULTS;
        cameraTagBundleKey = CoroutineSwitch.createKey("camerax.tag_bundle", ReflectionHelper.wrap(CaptureTagHolder.class));
        useCaseCameraStateKey = CoroutineSwitch.createKey("use_case_camera_state.tag", ReflectionHelper.wrap(Integer.class));
    }
}
