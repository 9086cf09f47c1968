package app.core;

public interface CameraConfig extends ConfigProvider2 {
    /**
     * Options are looked up by these string ids. Renaming an id leaves values stored under the old
     * one unreachable.
     */
    public static final ConfigOption USE_CASE_CONFIG_FACTORY = new ConfigOption("camerax.core.camera.useCaseConfigFactory", SchedulerFactory.class, null);
    public static final ConfigOption USE_CASE_COMBINATION_REQUIRED_RULE = new ConfigOption("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);
    public static final ConfigOption SESSION_PROCESSOR = new ConfigOption("camerax.core.camera.SessionProcessor", SessionProcessor.class, null);
    public static final ConfigOption IS_POSTVIEW_SUPPORTED = new ConfigOption("camerax.core.camera.isPostviewSupported", Boolean.class, null);
    public static final ConfigOption IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED = new ConfigOption("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);

    /**
     * Returns without effect when no session processor is configured.
     */
    default void verifySessionProcessor() {
        Object obj= retrieveOption(SESSION_PROCESSOR, null);
        if (obj == null) {
            return;
        }
        Checks.throwClassCast();
    }
}
