/*
 * Node configuration that only passes its optional source to the base class.
 */
package app.core;

public class DefaultNodeConfig extends BaseNodeConfig {
    public DefaultNodeConfig() {
    }

    public DefaultNodeConfig(ConfigSource configSource) {
        super(configSource);
    }
}
