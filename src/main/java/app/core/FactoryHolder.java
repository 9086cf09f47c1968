/*
 * Creates a Releasable chosen by kind: 0 gives a CacheKey, and any other value gives a
 * BitmapConfigKey, each bound to this holder.
 */
package app.core;

public final class FactoryHolder extends MemoryAccessor {
    public final int kind;
    public FactoryHolder(int i) {
        super(0);
        this.kind = i;
    }

    public final Releasable createHandler() {
        switch (kind) {
            case 0:
                return new CacheKey(this);
            default:
                return new BitmapConfigKey(this);
        }
    }
}
