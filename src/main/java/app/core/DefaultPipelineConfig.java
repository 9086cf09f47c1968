/*
 * Builds one default camera pipeline configuration at class load. It fills an option builder with
 * priority, rotation, resolution, enabled and dynamic-range values, then wraps a copy of those
 * options in a ScopeHolder.
 */
package app.core;

public final class DefaultPipelineConfig {
    public static final ScopeHolder CONFIG;

    static {
        FallbackRule fallbackRule = FallbackRule.DEFAULT;
        TargetConfig2 builder = new TargetConfig2(2);
        builder.config.insertOption(ChildConfig.PRIORITY_OPTION, 2);
        builder.config.insertOption(ImageOutputOptions.ROTATION_OPTION, 0);
        builder.config.insertOption(ImageOutputOptions.RESOLUTION_OPTION, new ResultPair2(ParseError.PRIMARY, fallbackRule));
        builder.config.insertOption(ChildConfig.ENABLED_OPTION, Boolean.TRUE);
        builder.config.insertOption(InputOptions.DYNAMIC_RANGE_OPTION, DynamicRangeKey.DEFAULT);
        // The builder's options go through OptionsHolder.copyOf before being wrapped, so all five
        // inserts above must come before this line.
        CONFIG = new ScopeHolder(OptionsHolder.copyOf(builder.config));
    }
}
