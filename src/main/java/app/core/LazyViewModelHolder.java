/*
 * Lazily builds a view model on the first getValue call, using double-checked locking on a private
 * lock and a volatile field so concurrent callers build it once. The owner supplies the store and
 * extras. A SourceHolder, keyed by the default-key prefix plus the k3 class's qualified name,
 * fetches a k3 whose abstract_ field becomes the cached result.
 */
package app.core;

import java.util.Objects;

import app.core.cr3;
import app.core.k3;
import app.core.l10;
import app.core.r52;
import app.core.v60;

public final class LazyViewModelHolder implements ValueProvider2 {
    /**
     * Volatile so a reader outside the lock sees the reference once another thread assigns it.
     */
    public volatile ServiceHolder viewModel;
    public final v60 owner;
    public final v60 ownerCopy;

    public final Object lock = new Object();

    public LazyViewModelHolder(v60 owner) {
        this.owner = owner;
        this.ownerCopy = owner;
    }

    @Override
    public final Object getValue() {
        if (this.viewModel == null) {
            synchronized (this.lock) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building a second instance.
                if (this.viewModel == null) {
                    v60 storeOwner = this.owner;
                    v60 owner = this.ownerCopy;
                    ResourceRequest holder = new ResourceRequest(owner, 0);
                    Objects.requireNonNull(storeOwner);
                    cr3 viewModelStore = storeOwner.default_();
                    r52 extrasProducer = storeOwner.abstract_();
                    Objects.requireNonNull(viewModelStore);
                    SourceHolder sourceHolder = new SourceHolder(viewModelStore, holder, extrasProducer);
                    l10 kClassInstance = ReflectionUtils.wrap(k3.class);
                    String qualifiedName = kClassInstance.else_();
                    // A null qualified name throws before anything is cached, so a later call
                    // tries again.
                    if (qualifiedName != null) {
                        this.viewModel = ((k3) sourceHolder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kClassInstance)).abstract_;
                    } else {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                }
            }
        }
        return this.viewModel;
    }
}
