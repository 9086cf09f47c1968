/*
 * Declares two CameraX config options, keyed camerax.core.target.name and
 * camerax.core.target.class and typed String and Class, each created with a null third argument.
 */
package app.core;

public interface TargetConfig extends androidx.camera.core.impl.ReadableConfig {
    androidx.camera.core.impl.Config.Option targetNameOption = androidx.camera.core.impl.Config.Option.create("camerax.core.target.name", String.class, null);
    androidx.camera.core.impl.Config.Option targetClassOption = androidx.camera.core.impl.Config.Option.create("camerax.core.target.class", Class.class, null);
}
