/*
 * Lazy factory that builds a zoom value from a shared holder, and the kind chosen at construction
 * decides which value each invoke creates.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class DelegateSupplier implements Function0 {
    // Selects which value this supplier builds.
    public final int kind;
    public final ZoomStateHolder holder;

    public DelegateSupplier(ZoomStateHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives a new ZoomRange from the holder's lower and upper bounds. Any other kind
        // wraps the holder's source range in a new ZoomStateImpl, and that range must be a
        // ZoomRange or the cast fails.
        switch (this.kind) {
            case 0:
                return new ZoomRange(this.holder.lower, this.holder.upper);
            default:
                return new ZoomStateImpl((ZoomRange) this.holder.sourceRangeAdapter.getValue());
        }
    }
}
