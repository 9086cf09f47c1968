package app.core;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ConfigProvider2 {

    /**
     * Option under this key, typed Executor, with a null default.
     */
    ConfigOption IO_EXECUTOR_OPTION = new ConfigOption("camerax.core.io.ioExecutor", Executor.class, null);
}
