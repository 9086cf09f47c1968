package app.core;

public interface TargetConfig extends ConfigProvider2 {
    /**
     * These option ids identify each setting. The name option holds a String and the class option
     * holds a Class.
     */
    ConfigOption targetNameOption = new ConfigOption("camerax.core.target.name", String.class, null);
    ConfigOption targetClassOption = new ConfigOption("camerax.core.target.class", Class.class, null);
}
