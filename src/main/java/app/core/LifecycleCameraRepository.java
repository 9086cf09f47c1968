/*
 * Tracks cameras bound to lifecycle owners and decides which owner's cameras run. cameras maps a
 * CameraKey (the owner's identity hash plus the camera id) to its holder. lifecycleGroups maps one
 * LifecycleDispatcher per owner, registered as that owner's lifecycle observer, to the keys of
 * that owner's cameras. activeOwners is a stack whose top owner has its cameras resumed. Every
 * method except unbindIncompatible synchronizes on lock, and attach calls unbindIncompatible while
 * holding it. The usual order is createCamera, then attach, which binds and may activate; activate
 * and removeFromStack switch owners, and unregister tears an owner down.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class LifecycleCameraRepository {
    /**
     * Owners with use cases, most recently activated first; activate moves an owner to the top
     * rather than pushing it twice.
     */
    public final ArrayDeque activeOwners;
    /**
     * Keyed by the owner's identity hash, so the key does not depend on the owner's equals().
     */
    public final HashMap cameras;
    /**
     * Looked up by a linear scan in getGroupFor; each owner normally has at most one dispatcher.
     */
    public final HashMap lifecycleGroups;
    public final Object lock;
    /**
     * Set by attach and null before the first call. Its mode is read under the observer's own
     * lock, and the value 2 changes how activate and attach treat other owners.
     */
    public ConcurrentCameraIdResolver observer;

    public LifecycleCameraRepository() {
        this.lock = new Object();
        this.cameras = new HashMap();
        this.lifecycleGroups = new HashMap();
        this.activeOwners = new ArrayDeque();
    }

    public final CameraProviderHolder createCamera(LifecycleHost lifecycleOwner, UseCaseAdapter useCaseAdapter, OrientationState orientationState) {
        CameraProviderHolder lifecycleCamera;
        synchronized (this.lock) {
            ParsedEntry cameraId = useCaseAdapter.cameraId;
            CameraKey key = new CameraKey(System.identityHashCode(lifecycleOwner), cameraId);
            // Rejects a second camera for the same owner and camera id.
            CoreHelpers.checkArgument("LifecycleCamera already exists for the given LifecycleOwner and set of cameras", this.cameras.get(key) == null);
            lifecycleCamera = new CameraProviderHolder(lifecycleOwner, useCaseAdapter, orientationState);
            if (((ArrayList) useCaseAdapter.getUseCases()).isEmpty()) {
                // A camera created with no use cases starts suspended.
                lifecycleCamera.suspend();
            }
            // For an owner already DESTROYED the holder is returned unregistered: it never enters
            // cameras, and no observer is added.
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                register(lifecycleCamera);
            }
        }
        return lifecycleCamera;
    }

    /**
     * Keys with no camera are skipped. Each camera found is stopped, and its owner then leaves the
     * stack, which may resume the next owner.
     */
    public final void unbindCameras(HashSet keys) {
        synchronized (this.lock) {
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                CameraKey key = (CameraKey) it.next();
                CameraProviderHolder cameraEntry = (CameraProviderHolder) this.cameras.get(key);
                if (cameraEntry != null) {
                    cameraEntry.stop();
                    removeFromStack(cameraEntry.getLifecycleOwner());
                }
            }
        }
    }

    /**
     * Suspends the owner's cameras even if it was not on the stack. The new top, if any, is then
     * resumed, so one owner keeps running.
     */
    public final void removeFromStack(LifecycleHost lifecycleOwner) {
        synchronized (this.lock) {
            this.activeOwners.remove(lifecycleOwner);
            stopGroup(lifecycleOwner);
            if (!this.activeOwners.isEmpty()) {
                resumeGroup((LifecycleHost) this.activeOwners.peek());
            }
        }
    }

    /**
     * Does nothing unless some camera of this owner has use cases. An owner on an empty stack is
     * pushed and resumed.
     */
    public final void activate(LifecycleHost lifecycleOwner) {
        synchronized (this.lock) {
            boolean b = hasUseCases(lifecycleOwner);
            if (b) {
                if (this.activeOwners.isEmpty()) {
                    this.activeOwners.push(lifecycleOwner);
                } else {
                    ConcurrentCameraIdResolver observer = this.observer;
                    if (observer != null) {
                        int mode;
                        synchronized (observer.lock) {
                            mode = observer.mode;
                        }
                        // in mode 2 the other active owners are left running
                        if (mode == 2) {
                            resumeGroup(lifecycleOwner);
                            return;
                        }
                    }
                    LifecycleHost topOwner = (LifecycleHost) this.activeOwners.peek();
                    // For a stack of [B, A] with B on top, activate(A) suspends B, removes A and
                    // pushes it, leaving [A, B], and then resumes A. If A is already on top, it is
                    // only resumed.
                    if (!lifecycleOwner.equals(topOwner)) {
                        stopGroup(topOwner);
                        this.activeOwners.remove(lifecycleOwner);
                        this.activeOwners.push(lifecycleOwner);
                    }
                }
                resumeGroup(lifecycleOwner);
            }
        }
    }

    /**
     * Returns the first dispatcher whose owner equals the argument, or null when the owner has
     * none.
     */
    public final LifecycleDispatcher getGroupFor(LifecycleHost lifecycleOwner) {
        synchronized (this.lock) {
            for (LifecycleDispatcher lifecycleGroup : (Set<LifecycleDispatcher>) this.lifecycleGroups.keySet()) {
                if (lifecycleOwner.equals(lifecycleGroup.owner)) {
                    return lifecycleGroup;
                }
            }
            return null;
        }
    }

    public final void attach(CameraProviderHolder cameraEntry, EglRequest eglRequest, ConcurrentCameraIdResolver concurrentCameraIdResolver) {
        synchronized (this.lock) {
            // Requires a non-empty camera list in eglRequest.
            CoreHelpers.ensureTrue(!((List) eglRequest.cameras).isEmpty());
            // Replaces any earlier resolver, so the mode checks below and in activate use the
            // latest one.
            this.observer = concurrentCameraIdResolver;
            LifecycleHost lifecycleOwner = cameraEntry.getLifecycleOwner();
            // Stale cameras are dropped before the conflict check. If that leaves the owner with
            // no cameras, its group is removed and nothing below runs, so nothing is bound.
            unbindIncompatible(lifecycleOwner);
            LifecycleDispatcher lifecycleDispatcher = getGroupFor(lifecycleOwner);
            if (lifecycleDispatcher != null) {
                Set<CameraKey> set = (Set) this.lifecycleGroups.get(lifecycleDispatcher);
                ConcurrentCameraIdResolver concurrentCameraIdResolver2 = this.observer;
                boolean concurrentMode = false;
                if (concurrentCameraIdResolver2 != null) {
                    int mode;
                    synchronized (concurrentCameraIdResolver2.lock) {
                        mode = concurrentCameraIdResolver2.mode;
                    }
                    concurrentMode = mode == 2;
                }
                // Outside mode 2, this owner may have only one camera with use cases. Another
                // camera with use cases causes IllegalArgumentException before bind is attempted.
                if (!concurrentMode) {
                    for (CameraKey cameraId : set) {
                        CameraProviderHolder cameraProviderEntry = (CameraProviderHolder) this.cameras.get(cameraId);
                        cameraProviderEntry.getClass();
                        if (!cameraProviderEntry.equals(cameraEntry) && !cameraProviderEntry.getUseCases().isEmpty()) {
                            synchronized (cameraProviderEntry.lock) {
                            }
                            throw new IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner. Please unbind first.");
                        }
                    }
                }
                try {
                    cameraEntry.bind(eglRequest);
                } catch (CameraBindException e) {
                    // A CameraBindException reaches callers as IllegalArgumentException.
                    throw new IllegalArgumentException(e);
                }
                // The owner is activated now only if it is STARTED or later.
                if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    activate(lifecycleOwner);
                }
            }
        }
    }

    /**
     * Suspends every camera of the owner, whether or not it has use cases; does nothing for an
     * owner with no group.
     */
    public final void stopGroup(LifecycleHost lifecycleOwner) {
        synchronized (this.lock) {
            LifecycleDispatcher lifecycleDispatcher = getGroupFor(lifecycleOwner);
            if (lifecycleDispatcher != null) {
                Iterator it = ((Set) this.lifecycleGroups.get(lifecycleDispatcher)).iterator();
                while (it.hasNext()) {
                    CameraKey key = (CameraKey) it.next();
                    CameraProviderHolder lifecycleCamera = (CameraProviderHolder) this.cameras.get(key);
                    lifecycleCamera.getClass();
                    lifecycleCamera.suspend();
                }
            }
        }
    }

    /**
     * Returns true at the first camera with use cases, and false when the owner has no group or no
     * such camera.
     */
    public final boolean hasUseCases(LifecycleHost lifecycleOwner) {
        synchronized (this.lock) {
            LifecycleDispatcher lifecycleDispatcher = getGroupFor(lifecycleOwner);
            if (lifecycleDispatcher == null) {
                return false;
            }
            Iterator it = ((Set) this.lifecycleGroups.get(lifecycleDispatcher)).iterator();
            while (it.hasNext()) {
                CameraProviderHolder lifecycleCamera = (CameraProviderHolder) this.cameras.get((CameraKey) it.next());
                lifecycleCamera.getClass();
                if (!lifecycleCamera.getUseCases().isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Takes no lock itself and relies on the caller holding lock. A camera counts as stale when
     * its primary, or its secondary if present, reports isStale().
     */
    public final void unbindIncompatible(LifecycleHost lifecycleOwner) {
        LifecycleDispatcher lifecycleGroup = getGroupFor(lifecycleOwner);
        if (lifecycleGroup != null) {
            HashSet keysToRemove = new HashSet();
            Set set = (Set) this.lifecycleGroups.get(lifecycleGroup);
            Objects.requireNonNull(set);
            Iterator keysToRemove2 = set.iterator();
            HashMap hashMap;
            while (true) {
                boolean hasNext = keysToRemove2.hasNext();
                hashMap = this.cameras;
                if (!hasNext) {
                    break;
                }
                CameraKey key = (CameraKey) keysToRemove2.next();
                CameraProviderHolder lifecycleCamera = (CameraProviderHolder) hashMap.get(key);
                if (lifecycleCamera != null) {
                    UseCaseAdapter config = lifecycleCamera.config;
                    if (config.primary.info.isStale() || (config.secondary != null && config.secondary.info.isStale())) {
                        keysToRemove.add(key);
                    }
                }
            }
            // Keys are gathered first and removed afterwards, because unregisterCamera changes the
            // same key set that the first loop iterates.
            if (!keysToRemove.isEmpty()) {
                keysToRemove.size();
                LogHelper.log("LifecycleCameraRepository");
                keysToRemove2 = keysToRemove.iterator();
                while (keysToRemove2.hasNext()) {
                    CameraKey key = (CameraKey) keysToRemove2.next();
                    CameraProviderHolder lifecycleCamera2 = (CameraProviderHolder) hashMap.get(key);
                    Objects.requireNonNull(lifecycleCamera2);
                    unregisterCamera(lifecycleCamera2);
                }
            }
        }
    }

    /**
     * Adds the key to the owner's existing set, or, for the owner's first camera, creates the set
     * and a dispatcher and adds it as a lifecycle observer. Re-registering an existing key
     * replaces its holder through put.
     */
    public final void register(CameraProviderHolder cameraProviderEntry) {
        synchronized (this.lock) {
            LifecycleHost lifecycleOwner = cameraProviderEntry.getLifecycleOwner();
            ParsedEntry cameraId = cameraProviderEntry.config.cameraId;
            int identityHashCode = System.identityHashCode(lifecycleOwner);
            CameraKey key = new CameraKey(identityHashCode, cameraId);
            LifecycleDispatcher existingGroup = getGroupFor(lifecycleOwner);
            Set<CameraKey> set = existingGroup != null ? (Set) this.lifecycleGroups.get(existingGroup) : new HashSet<>();
            set.add(key);
            this.cameras.put(key, cameraProviderEntry);
            if (existingGroup == null) {
                existingGroup = new LifecycleDispatcher(lifecycleOwner, this);
                this.lifecycleGroups.put(existingGroup, set);
                lifecycleOwner.getLifecycle().addObserver(existingGroup);
            }
        }
    }

    public final void unregister(LifecycleHost lifecycleOwner) {
        synchronized (this.lock) {
            LifecycleDispatcher lifecycleGroup = getGroupFor(lifecycleOwner);
            if (lifecycleGroup != null) {
                // Runs first so that the owner's cameras are suspended and the next owner resumed
                // while its keys still resolve in cameras.
                removeFromStack(lifecycleOwner);
                Iterator it = ((Set) this.lifecycleGroups.get(lifecycleGroup)).iterator();
                while (it.hasNext()) {
                    this.cameras.remove((CameraKey) it.next());
                }
                this.lifecycleGroups.remove(lifecycleGroup);
                // Stops lifecycle callbacks for this owner once its group is gone.
                lifecycleGroup.owner.getLifecycle().removeObserver(lifecycleGroup);
            }
        }
    }

    /**
     * Requires the owner to have a group: otherwise the get returns null and iterator() throws
     * NullPointerException. Only cameras with use cases are resumed.
     */
    public final void resumeGroup(LifecycleHost lifecycleOwner) {
        synchronized (this.lock) {
            LifecycleDispatcher lifecycleDispatcher = getGroupFor(lifecycleOwner);
            Iterator it = ((Set) this.lifecycleGroups.get(lifecycleDispatcher)).iterator();
            while (it.hasNext()) {
                CameraKey cameraId = (CameraKey) it.next();
                CameraProviderHolder lifecycleCamera = (CameraProviderHolder) this.cameras.get(cameraId);
                lifecycleCamera.getClass();
                if (!lifecycleCamera.getUseCases().isEmpty()) {
                    lifecycleCamera.resume();
                }
            }
        }
    }

    /**
     * Removes one camera. When that empties the owner's key set, the whole owner is unregistered.
     * For an owner with keys {k1, k2}, removing k1 keeps the group, and removing k2 then
     * unregisters the owner.
     */
    public final void unregisterCamera(CameraProviderHolder cameraProviderEntry) {
        synchronized (this.lock) {
            LifecycleHost lifecycleOwner = cameraProviderEntry.getLifecycleOwner();
            ParsedEntry cameraId = cameraProviderEntry.config.cameraId;
            int identityHashCode = System.identityHashCode(lifecycleOwner);
            CameraKey key = new CameraKey(identityHashCode, cameraId);
            this.cameras.remove(key);
            HashSet unregisterImmediately = new HashSet();
            for (LifecycleDispatcher lifecycleDispatcher : (Set<LifecycleDispatcher>) this.lifecycleGroups.keySet()) {
                if (lifecycleOwner.equals(lifecycleDispatcher.owner)) {
                    Set<CameraKey> items = (Set) this.lifecycleGroups.get(lifecycleDispatcher);
                    items.remove(key);
                    if (items.isEmpty()) {
                        unregisterImmediately.add(lifecycleDispatcher.owner);
                    }
                }
            }
            // Owners are collected during the scan and unregistered afterwards, because unregister
            // removes entries from lifecycleGroups, whose key set the scan iterates.
            Iterator it = unregisterImmediately.iterator();
            while (it.hasNext()) {
                unregister((LifecycleHost) it.next());
            }
        }
    }
}
