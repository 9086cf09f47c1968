/*
 * Provider whose get result depends on the type fixed at construction: an empty set, values from
 * ExecutorsRegistrar or GaugeManager, or a new scheduled executor.
 */
package app.core;

import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class ServiceProvider implements Provider {
    public final int type;

    public ServiceProvider(int i) {
        this.type = i;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int i = this.type;
        // Type 2 builds a new single-thread scheduled executor on every call. Type 5 and any value
        // outside 0 to 4 return null, and the default branch only reads a static field before it
        // falls through to that null.
        switch (i) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.else_();
            case 2:
                return Executors.newSingleThreadScheduledExecutor();
            case 3:
                return GaugeManager.default_();
            case 4:
                return GaugeManager.abstract_();
            case 5:
                break;
            default:
                {
                    DefaultClock clock = RemoteConfigComponent.break_;
                    break;
                }
        }
        return null;
    }
}
