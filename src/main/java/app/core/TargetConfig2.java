/*
 * Builds a CameraX use-case configuration for one of three modes: image analysis, image capture or
 * preview. The constructor checks the bundle's target class, then records the capture type and
 * target class and adds a unique target name if none is set. Preview also gets a default preset.
 * getUseCaseConfig wraps the same bundle in the config type that matches the mode.
 */
package app.core;

import androidx.camera.core.impl.Config;

import java.util.UUID;

public final class TargetConfig2 implements ConfigBuilder {

    public final androidx.camera.core.impl.MutableOptionsBundle config;
    /**
     * 1 means capture and 2 means preview. The constructor treats every other value as analysis,
     * but getUseCaseConfig does so only for 0.
     */
    public int mode;

    public TargetConfig2(androidx.camera.core.impl.MutableOptionsBundle config, int mode) {
        this.mode = mode;
        Class targetClass;
        switch (mode) {
            // This branch covers mode 0 and every value other than 1 and 2.
            default:
                this.config = config;
                Config.Option configOption = TargetConfig.targetClassOption;
                targetClass = (Class) config.retrieveOption(configOption, null);
                // A bundle whose target class is already set to a different class is rejected; an
                // unset or matching class passes.
                if (targetClass != null && !targetClass.equals(ImageAnalysisUseCase.class)) {
                    ErrorHelper.fail("Invalid target class configuration for ", this, ": ", targetClass);
                    throw null;
                }
                UseCase useCase = UseCase.IMAGE_ANALYSIS;
                config.insertOption(ChildConfig.captureTypeOption, useCase);
                config.insertOption(configOption, ImageAnalysisUseCase.class);
                Config.Option configOption1 = TargetConfig.targetNameOption;
                // A caller-supplied name is kept. Otherwise the name is the class's canonical
                // name, a dash and a random UUID, so each instance gets a distinct name.
                if (config.retrieveOption(configOption1, null) == null) {
                    config.insertOption(configOption1, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                    return;
                }
                return;
            case 1:
                this.config = config;
                Config.Option configOption2 = TargetConfig.targetClassOption;
                targetClass = (Class) config.retrieveOption(configOption2, null);
                if (targetClass != null && !targetClass.equals(ImageCaptureUseCase.class)) {
                    ErrorHelper.fail("Invalid target class configuration for ", this, ": ", targetClass);
                    throw null;
                }
                UseCase useCase2 = UseCase.IMAGE_CAPTURE;
                config.insertOption(ChildConfig.captureTypeOption, useCase2);
                config.insertOption(configOption2, ImageCaptureUseCase.class);
                Config.Option configOption3 = TargetConfig.targetNameOption;
                if (config.retrieveOption(configOption3, null) == null) {
                    config.insertOption(configOption3, ImageCaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                    return;
                }
                return;
            case 2:
                this.config = config;
                Config.Option configOption4 = TargetConfig.targetClassOption;
                targetClass = (Class) config.retrieveOption(configOption4, null);
                if (targetClass != null && !targetClass.equals(CameraSelectorHolder.class)) {
                    ErrorHelper.fail("Invalid target class configuration for ", this, ": ", targetClass);
                    throw null;
                }
                UseCase useCase3 = UseCase.PREVIEW;
                config.insertOption(ChildConfig.captureTypeOption, useCase3);
                config.insertOption(configOption4, CameraSelectorHolder.class);
                Config.Option configOption5 = TargetConfig.targetNameOption;
                if (config.retrieveOption(configOption5, null) == null) {
                    config.insertOption(configOption5, CameraSelectorHolder.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                Config.Option presetConfigOption = OutputOptions.presetOption;
                // -1 is the fallback meaning no preset is set, and only then is 2 inserted; an
                // explicit preset is kept.
                if (((Integer) config.retrieveOption(presetConfigOption, -1)).intValue() == -1) {
                    config.insertOption(presetConfigOption, 2);
                    return;
                }
                return;
        }
    }

    public TargetConfig2(int mode) {
        // Maps every value other than 1 and 2 to 0, so the constructor branch and getUseCaseConfig
        // pick the same use case.
        this(androidx.camera.core.impl.MutableOptionsBundle.create(), mode == 1 ? 1 : mode == 2 ? 2 : 0);
    }

    @Override
    public final androidx.camera.core.impl.MutableOptionsBundle getMutableConfig() {
        // All branches return the same bundle.
        switch (this.mode) {
            case 0:
                return this.config;
            case 1:
                return this.config;
            default:
                return this.config;
        }
    }

    @Override
    public final ChildConfig getUseCaseConfig() {
        ChildConfig childConfig;
        int i = this.mode;
        androidx.camera.core.impl.MutableOptionsBundle config = this.config;
        switch (i) {
            case 0:
                // Each branch passes the bundle through OptionsHolder.from and wraps it in the
                // config class for its mode.
                OptionsHolder options = OptionsHolder.from(config);
                childConfig = new ImageAnalysisConfig(options);
                return childConfig;
            case 1:
                OptionsHolder options2 = OptionsHolder.from(config);
                childConfig = new ImageCaptureConfig(options2);
                return childConfig;
            default:
                OptionsHolder options3 = OptionsHolder.from(config);
                childConfig = new ScopeHolder(options3);
                return childConfig;
        }
    }
}
