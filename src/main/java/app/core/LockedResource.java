package app.core;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a resource so its release can be held off while it is locked. Instances come from a shared
 * pool of 20.
 */
public final class LockedResource implements Resource, PooledItem
{
    public static final Callback4 POOL =
        ValidationUtils.createPool(20, new BaseParamNameResolver(14));
    public boolean locked;
    public Resource delegate;
    public boolean recycleRequested;
    public final StateVerifier verifier = new StateVerifier();

    /**
     * While locked, release only records the request. unlock performs it later.
     */
    @Override
    public final synchronized void release()
    {
        this.verifier.throwIfRecycled();
        this.recycleRequested = true;

        if(!this.locked) {
            this.delegate.release();
            this.delegate = null;
            // The delegate is cleared before pooling, so a pooled wrapper holds nothing.
            POOL.release(this);
        }
    }

    @Override
    public final Object get()
    {
        return this.delegate.get();
    }

    @Override
    public final int getHashCode()
    {
        return this.delegate.getHashCode();
    }

    @Override
    public final Class getResourceClass()
    {
        return this.delegate.getResourceClass();
    }

    @Override
    public final StateVerifier getTracker()
    {
        return this.verifier;
    }

    public final synchronized void unlock()
    {
        this.verifier.throwIfRecycled();

        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }

        // If a release was requested while locked, it runs now, under the same monitor.
        this.locked = false;

        if (this.recycleRequested) {
            this.release();
        }
    }
}
