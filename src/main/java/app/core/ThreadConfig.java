/*
 * CameraX config interface that declares one option of type Executor under the background executor
 * id, so configs built on it can store and read that executor.
 */
package app.core;

import java.util.concurrent.Executor;

public interface ThreadConfig extends androidx.camera.core.impl.ReadableConfig {
    androidx.camera.core.impl.Config.Option BACKGROUND_EXECUTOR_OPTION = androidx.camera.core.impl.Config.Option.create("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
