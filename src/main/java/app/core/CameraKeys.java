package app.core;

/**
 * Keys for camera-pipe specific request parameters.
 */
public abstract class CameraKeys {
    /**
     * Each key name sits in the camera-pipe namespace and is typed by the class wrapped beside it:
     * Integer, Object or Boolean.
     */
    public static final Input CAPTURE_REQUEST_TAG;
    public static final Input EXTENSION_MODE;
    public static final Input IGNORE_3A_REQUIRED;

    static {
        EXTENSION_MODE = CoroutineSwitch.keyOf("androidx.camera.camera2.pipe.extensionMode", ReflectionHelper.wrap(Integer.class));
        CAPTURE_REQUEST_TAG = CoroutineSwitch.keyOf("androidx.camera.camera2.pipe.captureRequestTag", ReflectionHelper.wrap(Object.class));
        IGNORE_3A_REQUIRED = CoroutineSwitch.keyOf("androidx.camera.camera2.pipe.ignore3ARequiredParameters", ReflectionHelper.wrap(Boolean.class));
    }
}
