/*
 * Builds one shared Settings of defaults in the static initializer: it fills a mutable options
 * bundle from TargetConfig2 with six values, passes the bundle through SealedConfig.from and wraps
 * the result.
 */
package app.core;

public final class DefaultSettings2 {
    public static final Settings DEFAULTS;

    static {
        CaptureType captureType = CaptureType.STILL_CAPTURE;
        TargetConfig2 builder = new TargetConfig2(1);
        androidx.camera.core.impl.MutableOptionsBundle res = builder.config;
        res.set(ChildConfig.GROUP, 4);
        res.set(ChildConfig.TIMEOUT, captureType);
        res.set(FieldKeys.ATTEMPT, 0);
        res.set(FieldKeys.PAYLOAD, new ResultPair2(ParseError.UNKNOWN, CaptureMode.DEFAULT));
        res.set(Settings.RETRY, 0);
        res.set(ValueKeys.FILTER, DynamicRangeKey.DEFAULT);
        DEFAULTS = new Settings(SealedConfig.from(res));
    }
}
