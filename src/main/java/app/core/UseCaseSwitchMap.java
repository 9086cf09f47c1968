/*
 * Builds at class load a table that maps each CameraX CaptureType ordinal to a fixed case number
 * from 1 to 6, for use in switch statements. Example: PREVIEW's slot holds 2, so a switch on
 * useCaseTypeCases[type.ordinal()] handles preview under case 2. Types not listed keep the default
 * value 0.
 */
package app.core;

import androidx.camera.core.impl.UseCaseConfigFactory;

public abstract class UseCaseSwitchMap {
    // Case numbers for switches over UseCaseConfigFactory.CaptureType, indexed by ordinal.
    public static final int[] useCaseTypeCases;

    static {
        // The table is sized from the enum as loaded at runtime, so every ordinal of that enum has
        // a slot.
        int[] cases = new int[UseCaseConfigFactory.CaptureType.values().length];
        // Each NoSuchFieldError catch lets the table still build if that constant is absent from
        // the CaptureType loaded at runtime; the missing type simply has no entry.
        try {
            cases[UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UseCaseConfigFactory.CaptureType.PREVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UseCaseConfigFactory.CaptureType.STREAM_SHARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UseCaseConfigFactory.CaptureType.METERING_REPEATING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        useCaseTypeCases = cases;
    }
}
