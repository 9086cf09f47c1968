package app.core;

import java.util.concurrent.Executor;

public interface ThreadConfig extends ConfigProvider2 {
    ConfigOption BACKGROUND_EXECUTOR_OPTION = new ConfigOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
