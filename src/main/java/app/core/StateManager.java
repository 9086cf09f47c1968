/*
 * Keeps one volatile cachedValue and one source object, and casts both differently in each method.
 * getDiskCache expects a TaggedDelegate source, get a Provider2, pick a Dispatcher2, and setState
 * an ArrayList with a ConnectivityState cached. An instance must therefore be built with the
 * source that matches the one method it serves. The no-argument constructor supplies a
 * CopyOnWriteArraySet, and the int constructor leaves source null.
 */
package app.core;

import io.grpc.ConnectivityState;

import com.google.common.base.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class StateManager implements Provider2 {
    public volatile Object cachedValue;
    public Object source;

    public StateManager() {
        this.source = new CopyOnWriteArraySet();
    }

    // Lazily creates the disk cache in the cache directory, with a fallback when that directory is unusable.
    public DiskCache getDiskCache() {
        // Double-checked locking: the unlocked read skips the monitor once a cache exists, and the
        // volatile field makes the stored cache visible to other threads.
        if (((DiskCache) this.cachedValue) == null) {
            synchronized (this) {
                if (((DiskCache) this.cachedValue) == null) {
                    File cacheDir = ((ResourceRequest) ((TaggedDelegate) this.source).payload).context.getCacheDir();
                    File file = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
                    // A FileDiskCache is used only when the directory exists or mkdirs succeeds. A
                    // null cache directory or a failed mkdirs leaves null, which the next check
                    // replaces with a FallbackDiskCache.
                    this.cachedValue = file != null && (file.isDirectory() || file.mkdirs()) ? new FileDiskCache(file) : null;
                }
                if (((DiskCache) this.cachedValue) == null) {
                    this.cachedValue = new FallbackDiskCache(13);
                }
            }
        }
        return (DiskCache) this.cachedValue;
    }

    public ServerSideTransportFactory pick(PickArgs2 pickArgs2) {
        RequestFactory requestFactory = ((Dispatcher2) this.source).requestFactory;
        // Once the dispatcher is closed, the fallback transport is returned without consulting the
        // factory.
        if (((Dispatcher2) this.source).closed.get()) {
            return ((Dispatcher2) this.source).fallback;
        }
        // With no factory yet, a CloseTask is queued on the executor and the fallback is returned
        // at once.
        if (requestFactory == null) {
            ((Dispatcher2) this.source).executor.execute(new CloseTask(18, this));
            return ((Dispatcher2) this.source).fallback;
        }
        PickResult call = requestFactory.create(pickArgs2);
        CallOptions callOptions = pickArgs2.options;
        // allowFallback counts only when it equals Boolean.TRUE, so a null option acts as false. A
        // null transport also falls back.
        ServerSideTransportFactory transportFactory = PickResults.transportFor(call, Boolean.TRUE.equals(callOptions.allowFallback));
        if (transportFactory != null) {
            return transportFactory;
        }
        return ((Dispatcher2) this.source).fallback;
    }

    @Override // app.core.Provider2
    public Object get() {
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    Object obj = ((Provider2) this.source).get();
                    // A null from the wrapped provider fails this check before any assignment, so
                    // cachedValue stays null and a later call asks the provider again.
                    EmptyResults.checkNotNull(obj, "Argument must not be null");
                    this.cachedValue = obj;
                }
            }
        }
        return this.cachedValue;
    }

    public void setState(ConnectivityState connectionState2) {
        Preconditions.checkNotNull(connectionState2, "newState");
        // Repeating the current state does nothing. Once SHUTDOWN is stored, no later state
        // replaces it.
        if (((ConnectivityState) this.cachedValue) == connectionState2 || ((ConnectivityState) this.cachedValue) == ConnectivityState.SHUTDOWN) {
            return;
        }
        this.cachedValue = connectionState2;
        // The pending list is swapped for a new empty one before the old list is walked.
        if (!((ArrayList) this.source).isEmpty()) {
            ArrayList arrayList = (ArrayList) this.source;
            this.source = new ArrayList();
            Iterator it = arrayList.iterator();
            if (it.hasNext()) {
                throw StringUtils.unsupportedRemove(it);
            }
        }
    }

    public StateManager(Object obj) {
        this.source = obj;
    }

    public StateManager(int i) {
    }
}
