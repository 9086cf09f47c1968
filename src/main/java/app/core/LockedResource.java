/*
 * Wraps a Glide Resource so that a recycle requested while it is locked is deferred until
 * unlock(). Instances come from a thread-safe pool of 20. recycle() and unlock() are synchronized
 * on the instance, and the getters forward to the delegate.
 */
package app.core;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource implements Resource, FactoryPools.Poolable
{
    public static final Pools.Pool POOL =
        FactoryPools.threadSafe(20, new BaseParamNameResolver(14));
    public boolean locked;
    public Resource delegate;
    public boolean recycleRequested;
    public final StateVerifier verifier = StateVerifier.newInstance();

    @Override
    public final synchronized void recycle()
    {
        this.verifier.throwIfRecycled();
        // The request is remembered even while locked, so unlock() can complete it later.
        this.recycleRequested = true;

        if(!this.locked) {
            // The delegate is recycled and cleared before release, so a wrapper reused from the
            // pool holds no earlier resource.
            this.delegate.recycle();
            this.delegate = null;
            POOL.release(this);
        }
    }

    @Override
    public final Object get()
    {
        return this.delegate.get();
    }

    @Override
    public final int getSize()
    {
        return this.delegate.getSize();
    }

    @Override
    public final Class getResourceClass()
    {
        return this.delegate.getResourceClass();
    }

    @Override
    public final StateVerifier getVerifier()
    {
        return this.verifier;
    }

    public final synchronized void unlock()
    {
        this.verifier.throwIfRecycled();

        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }

        this.locked = false;

        // A recycle requested during the lock runs now. A second unlock call throws because locked
        // is already false.
        if (this.recycleRequested) {
            this.recycle();
        }
    }
}
