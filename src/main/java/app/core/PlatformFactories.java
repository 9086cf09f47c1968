/*
 * Picks the shared SpecProvider once: OkHttpTransportImpl below SDK 26, otherwise
 * BaseParamNameResolver, including when the version is unknown.
 */
package app.core;

public abstract class PlatformFactories {
    public static final SpecProvider FACTORY;
    static {
        Integer sdkVersion = SdkVersion.SDK_VERSION;
        FACTORY = sdkVersion != null && sdkVersion < 26
        ? new OkHttpTransportImpl(9) : new BaseParamNameResolver(8);
    }
}
