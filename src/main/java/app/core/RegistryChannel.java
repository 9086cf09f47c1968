/*
 * A gRPC channel front that holds back calls until a configuration selector arrives. state starts
 * at Dispatcher2.UNRESOLVED. While it is unresolved, createProvider queues an AsyncCall on the
 * registry's executor. setState swaps in a selector and, on the swap away from UNRESOLVED, runs
 * the registry's pending calls. Once state is resolved, resolveWithState picks per-call settings:
 * null goes straight to the fallback factory, a PublisherAdapter is searched by path, then host,
 * then a fallback entry, and any other selector gets a CachedRequestLoader.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class RegistryChannel extends ProviderFactory2 {
    public final CallFactory fallbackResolver;
    public final String authority;
    public final Dispatcher2 registry;

    public final AtomicReference state = new AtomicReference(Dispatcher2.UNRESOLVED);

    public RegistryChannel(Dispatcher2 dispatcher2, String str) {
        this.registry = dispatcher2;
        this.fallbackResolver = new CallFactory(this);
        Preconditions.checkNotNull(str, "authority");
        this.authority = str;
    }

    public final void setState(ConfigSelectorAttribute cl) {
        AtomicReference atomicReference = this.state;
        ConfigSelectorAttribute cl2 = (ConfigSelectorAttribute) atomicReference.get();
        atomicReference.set(cl);
        // Pending calls run only on the transition away from UNRESOLVED; later updates just
        // replace the selector.
        if (cl2 == Dispatcher2.UNRESOLVED) {
            Collection collection = this.registry.pendingCalls;
            if (collection != null) {
                for (AsyncCall apVar : (Collection<AsyncCall>) collection) {
                    apVar.execute2();
                }
            }
        }
    }

    public final io.grpc.ClientCall resolveWithState(Request t, CallOptions qo) {
        AtomicReference atomicReference = this.state;
        ConfigSelectorAttribute cl = (ConfigSelectorAttribute) atomicReference.get();
        CallFactory fallbackResolver = this.fallbackResolver;
        if (cl == null) {
            return fallbackResolver.createProvider(t, qo);
        }
        ResolvedEntry po;
        if (cl instanceof PublisherAdapter) {
            ResolutionState hVar = ((PublisherAdapter) cl).source;
            // Lookup order is exact method path, then host, then the source's fallback; for
            // example, a path miss with a host hit uses the host entry.
            po = (ResolvedEntry) hVar.byPath.get(t.path);
            if (po == null) {
               po =  (ResolvedEntry) hVar.byHost.get(t.host);
            }
            if (po == null) {
                po = hVar.fallback;
            }
            // A found entry travels on the call options under ResolvedEntry.KEY; with no entry the
            // options pass through unchanged.
            return fallbackResolver.createProvider(t, po != null ? qo.withOption(ResolvedEntry.KEY, po) : qo);
        }
        return new CachedRequestLoader(cl, fallbackResolver, this.registry.callbackExecutor, t, qo);
    }

    @Override
    public final String getDescription() {
        return this.authority;
    }

    @Override
    public final io.grpc.ClientCall createProvider(Request t, CallOptions qo) {
        SerialExecutor3 serializingExecutor3 = this.registry.executor;
        AtomicReference atomicReference = this.state;
        Object obj = atomicReference.get();
        PendingResolution sVar = Dispatcher2.UNRESOLVED;
        if (obj != sVar) {
            return resolveWithState(t, qo);
        }
        serializingExecutor3.execute(new CloseTask(21, this));
        // State is read again after CloseTask is queued, so a call that finds it already resolved
        // skips the pending path.
        if (atomicReference.get() != sVar) {
            return resolveWithState(t, qo);
        }
        // After shutdown no pending call is created; a RetryPolicy(2) is returned instead.
        if (this.registry.shutdown.get()) {
            return new RetryPolicy(2);
        }
        CallScope sbVar = CallScope.create();
        AsyncCall apVar = new AsyncCall(this, sbVar, t, qo);
        // The caller gets the AsyncCall at once, and DispatchTask3 handles it later on the
        // registry's executor.
        serializingExecutor3.execute(new DispatchTask3(this, 1, apVar));
        return apVar;
    }
}
