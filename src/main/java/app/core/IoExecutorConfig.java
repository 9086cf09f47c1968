/*
 * Declares a CameraX config option that identifies an Executor entry, so configs implementing this
 * interface can carry an I/O executor.
 */
package app.core;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends androidx.camera.core.impl.ReadableConfig {

    androidx.camera.core.impl.Config.Option IO_EXECUTOR_OPTION = androidx.camera.core.impl.Config.Option.create("camerax.core.io.ioExecutor", Executor.class, null);
}
