/*
 * Declares the option keys a camera configuration can carry: use-case config factory, combination
 * rule, session processor, and postview and capture-progress support. It also adds a check that
 * any stored session processor has the right type.
 */
package app.core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.core.impl.UseCaseConfigFactory;

public interface CameraConfig extends ReadableConfig {
    public static final Config.Option USE_CASE_CONFIG_FACTORY = Config.Option.create("camerax.core.camera.useCaseConfigFactory", UseCaseConfigFactory.class, null);
    public static final Config.Option USE_CASE_COMBINATION_REQUIRED_RULE = Config.Option.create("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);
    public static final Config.Option SESSION_PROCESSOR = Config.Option.create("camerax.core.camera.SessionProcessor", SessionProcessor.class, null);
    public static final Config.Option IS_POSTVIEW_SUPPORTED = Config.Option.create("camerax.core.camera.isPostviewSupported", Boolean.class, null);
    public static final Config.Option IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED = Config.Option.create("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);

    /**
     * Looks up SESSION_PROCESSOR with a null default: a missing option passes silently, while a
     * value of any other type throws ClassCastException.
     */
    default void verifySessionProcessor() {
        Object obj= retrieveOption(SESSION_PROCESSOR, null);
        if (obj == null) {
            return;
        }
        if (!(obj instanceof SessionProcessor)) {
            throw new ClassCastException();
        }
    }
}
