/*
 * A Glide FactoryPools.Factory whose create returns a new LockedResource on every call, whatever
 * kind it was built with.
 */
package app.core;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Kind 0 is the application's crash reporter, injected at start; kind 14 is the factory of
 * LockedResource's pool (Glide's).
 */
public class BaseParamNameResolver implements FactoryPools.Factory {
    public final int kind;

    public BaseParamNameResolver(int kind) {
        this.kind = kind;
    }

    /** Kind 14: each call makes a fresh, empty LockedResource for the pool. */
    @Override
    public Object create() {
        return new LockedResource();
    }
}
