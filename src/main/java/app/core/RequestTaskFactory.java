/*
 * Builds RequestTasks that all share one FlexHolder per factory, created with 16. Each task gets
 * the config, listener and event store, a ContextRequest wrapped in LazyValue2, and either the
 * given settings or defaults built from a SettingsBuilder.
 */
package app.core;

import android.content.Context;

public final class RequestTaskFactory {
    public final FlexHolder cache = new FlexHolder(16);

    public final RequestTask create(Context context, RequestConfig requestConfig, RequestListener requestListener, long j, RequestSettings requestSettings, EventStoreHolder eventStoreHolder) throws RequestException {
        // getClass makes a null context throw before anything is built.
        context.getClass();
        RequestTask requestTask;
        // Only -1 means no duration and gives null; any other value, including 0, is wrapped.
        DurationNs duration = j == -1 ? null : new DurationNs(j);
        ContextRequest contextRequest = new ContextRequest(this, context, requestConfig, duration);
        LazyValue2 initializer = new LazyValue2(contextRequest, null, 2, null);
        if (requestSettings != null) {
            requestTask = new RequestTask(initializer, context, requestConfig, this.cache, requestListener, eventStoreHolder, requestSettings);
        } else {
            // When no settings are given, defaults are rebuilt on every call instead of being
            // reused.
            SettingsBuilder settingsBuilder = new SettingsBuilder(1);
            RequestSettings defaults = new RequestSettings(SettingsConverter.convert(settingsBuilder.values));
            FlexHolder flexHolder = this.cache;
            requestSettings = defaults;
            requestTask = new RequestTask(initializer, context, requestConfig, flexHolder, requestListener, eventStoreHolder, requestSettings);
        }
        return requestTask;
    }
}
