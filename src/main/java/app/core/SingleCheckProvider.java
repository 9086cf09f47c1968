/*
 * Wraps a ScopedMarker so its get runs once and every later call returns the cached result, using
 * double-checked locking on a volatile field.
 */
package app.core;

public final class SingleCheckProvider implements ScopedMarker {
    /**
     * Sentinel for a value not yet computed, so a null result is cached like any other.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ScopedMarker delegate;

    public static ScopedMarker of(ScopedMarker provider) {
        // An existing wrapper is returned as is and not wrapped twice.
        if (provider instanceof SingleCheckProvider) {
            return provider;
        }
        SingleCheckProvider instance = new SingleCheckProvider();
        instance.instance = UNINITIALIZED;
        instance.delegate = provider;
        return (ScopedMarker) instance;
    }

    // Caches the delegate's first result and releases the delegate afterwards.
    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    Object current = this.instance;
                    // The lock is reentrant, so a delegate that calls back into get may store a
                    // value first; the same value is accepted, and a different one throws.
                    if (current == uninitialized || current == result) {
                        this.instance = result;
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return result;
    }
}
