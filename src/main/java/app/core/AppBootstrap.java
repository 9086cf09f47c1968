/*
 * Abstract base that builds logging and feature objects once when the class loads, and a lazily
 * wrapped task per instance.
 */
package app.core;

public abstract class AppBootstrap {
    static {
        new LoggingInitializer();
        new FpsRangeFeature();
        new VideoStabilizationFeature(FlashMode2.PREVIEW);
        new ImageFormatFeature();
    }

    public AppBootstrap() {
        QuirkTask quirkTask = new QuirkTask(17, this);
        new LazyValue2(quirkTask, null, 2, null);
    }

    public abstract QuirkType getScheduler();

    /**
     * Default accepts every sensor and request; subclasses may narrow it.
     */
    public boolean isSupported(SensorCharacteristics sensorCharacteristics, EglRequest eglRequest) {
        return true;
    }
}
