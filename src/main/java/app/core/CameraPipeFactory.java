/*
 * Builds a CameraPipe from a config by wrapping the config and its thread settings into a
 * component graph inside a system trace section, then constructs the pipe outside that section.
 */
package app.core;

import android.os.Trace;

public abstract class CameraPipeFactory {
    public static final RefCount emptyKey = ImageUtils.newIntBox(0);

    public static final CameraPipe create(CameraConfig4 config) {
        ApiComponent component;
        try {
            Trace.beginSection("CameraPipe");
            MultiTypeWrapper cameraPipeConfig = new MultiTypeWrapper(
                    10, config);
            Warnings threadConfig = config.threadConfig;
            AlertDialogBuilder component1 = new AlertDialogBuilder(
                    threadConfig);
            component = new ApiComponent(
                    cameraPipeConfig, component1);
        } finally {
            // endSection runs in finally so the trace section still closes if a constructor
            // throws.
            Trace.endSection();
        }
        return new CameraPipe(
                component
        );
    }
}
