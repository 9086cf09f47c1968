/*
 * Routes the provider and fetch calls to one of two source types, chosen by index. Index 0 treats
 * source as a CoroutineOwner2, and any other index treats it as a TransactionExecutor.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class DelegatingProvider implements WorkerProvider, SuspendFetcher {
    public final Object source;
    public final int index;

    public DelegatingProvider(int idx, Object src) {
        this.index = idx;
        this.source = src;
    }

    @Override
    public final SqlConnection getProvider() {
        // The source must match the index. Otherwise the cast throws ClassCastException when the
        // provider is requested.
        switch (this.index) {
            case 0:
                CoroutineOwner2 owner = (CoroutineOwner2) this.source;
                return owner.provider;
            default:
                TransactionExecutor exec = (TransactionExecutor) this.source;
                return exec.database;
        }
    }

    @Override
    public final Object fetch(String key, Function1 func, Continuation3 cont) {
        // Uses the same index-to-type rule as getProvider and forwards the key, function and
        // continuation unchanged.
        switch (this.index) {
            case 0:
                CoroutineOwner2 owner = (CoroutineOwner2) this.source;
                return owner.fetch(key, func, cont);
            default:
                TransactionExecutor exec = (TransactionExecutor) this.source;
                return exec.fetch(key, func, cont);
        }
    }
}
