/*
 * Config source that holds no values: isEmpty is true, fetch time is 0, error and value lookups
 * return null, and isDefault returns the captureTagHolder it is given. Settings are one
 * StreamRequest built over EmptyItems, and defaults are Dispatcher.DEFAULT. Inputs are
 * null-checked with getClass before the fixed answer.
 */
package app.core;

import java.util.Map;

public final class EmptyConfig implements CameraCaptureSession2 {
    public final Dispatcher defaults;
    public final StreamRequest settings;

    public EmptyConfig() {
        Dispatcher dispatcher = Dispatcher.DEFAULT;
        dispatcher.getClass();
        this.defaults = dispatcher;
        this.settings = new StreamRequest(EmptyItems.INSTANCE, null, null, null, null, 62);
    }

    @Override
    public final Object getError(QueryContext queryContext) {
        return null;
    }

    @Override
    public final long getFetchTimeMillis() {
        return 0L;
    }

    @Override
    public final StreamRequest getSettings() {
        return this.settings;
    }

    @Override
    public final Object getValueOrNull(Input input) {
        input.getClass();
        return null;
    }

    @Override
    public final Object isDefault(Input input, CaptureTagHolder captureTagHolder) {
        input.getClass();
        return captureTagHolder;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Map getDefaults() {
        return this.defaults;
    }
}
