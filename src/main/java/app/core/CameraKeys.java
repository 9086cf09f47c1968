/*
 * Declares three camera-pipe metadata keys, each created once in the static initializer from a
 * string name and the Kotlin class of its value: Integer for the extension mode, Object for the
 * capture request tag and Boolean for ignoring required 3A parameters.
 */
package app.core;

/**
 * Keys for camera-pipe specific request parameters.
 */
public abstract class CameraKeys {
    public static final androidx.camera.camera2.pipe.Metadata.Key CAPTURE_REQUEST_TAG;
    public static final androidx.camera.camera2.pipe.Metadata.Key EXTENSION_MODE;
    public static final androidx.camera.camera2.pipe.Metadata.Key IGNORE_3A_REQUIRED;

    static {
        EXTENSION_MODE = androidx.camera.camera2.pipe.Metadata.Key.Companion.create("androidx.camera.camera2.pipe.extensionMode", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.class));
        CAPTURE_REQUEST_TAG = androidx.camera.camera2.pipe.Metadata.Key.Companion.create("androidx.camera.camera2.pipe.captureRequestTag", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Object.class));
        IGNORE_3A_REQUIRED = androidx.camera.camera2.pipe.Metadata.Key.Companion.create("androidx.camera.camera2.pipe.ignore3ARequiredParameters", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
    }
}
