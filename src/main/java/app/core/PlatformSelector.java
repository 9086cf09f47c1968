/*
 * Chooses one Random implementation when the class loads: RandomProvider when the known SDK
 * version is below 34, and ThreadLocalRandomProvider otherwise, including when the version is
 * null.
 */
package app.core;

public abstract class PlatformSelector {
    public static final kotlin.random.Random.Default Companion = kotlin.random.Random.Default;
    public static final kotlin.random.Random IMPLEMENTATION;

    static {
        Integer sdkVersion = SdkVersion.SDK_VERSION;
        IMPLEMENTATION = sdkVersion != null && sdkVersion.intValue() < 34 ? new RandomProvider() : new ThreadLocalRandomProvider(0);
    }

    public PlatformSelector() {}

    public PlatformSelector(int i) {}
}
