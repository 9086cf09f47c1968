/*
 * Defines two shared camera-pipeline metadata keys, each created once when the class loads: one
 * for a CaptureTagHolder value and one for an Integer value.
 */
package app.core;

public abstract class CameraTags {
    public static final androidx.camera.camera2.pipe.Metadata.Key cameraTagBundleKey;
    public static final androidx.camera.camera2.pipe.Metadata.Key useCaseCameraStateKey;

    static {
        androidx.camera.camera2.pipe.Metadata.Key.Companion companion = androidx.camera.camera2.pipe.Metadata.Key.Companion;
        // Each key pairs a string name with the Kotlin class of the value it carries.
        cameraTagBundleKey = androidx.camera.camera2.pipe.Metadata.Key.Companion.create("camerax.tag_bundle", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CaptureTagHolder.class));
        useCaseCameraStateKey = androidx.camera.camera2.pipe.Metadata.Key.Companion.create("use_case_camera_state.tag", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.class));
    }
}
