/*
 * Supplier that, on each invoke, fetches one object from a DispatchersHolder provider picked by
 * the fixed index: 0 gives the IntCallback, 1 the SurfaceSessionManager.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
    public final int index;
    public final DispatchersHolder source;

    public ServiceSupplier(DispatchersHolder source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        DispatchersHolder source = this.source;
        switch (index) {
            case 0:
                return (IntCallback) source.intCallbackProvider.get();
            case 1:
                return (SurfaceSessionManager) source.sessionManagerProvider.get();
            // Any other index, negative ones included, falls through to the Result2 provider.
            default:
                return (Result2) source.resultProvider.get();
        }
    }
}
