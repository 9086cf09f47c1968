/*
 * Attaches surfaces from the session map passed in through surfaceSessions, raising each one's use
 * count once. attachAllSurfaces registers this manager with the camera's surface tracker and
 * attaches each surface the tracker counts as in use. releaseSessionIfUnused unregisters it and
 * completes pendingJob once nothing is attached and the map is cleared. acquireSession waits on
 * session unless there is none or pendingJob is already set.
 */
package app.core

import android.view.Surface
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * Attaches the surfaces of the current session map and tracks them until they are no longer used.
 */
class SurfaceSessionManager(
  val config: MainThreadDispatcher,
  val scope: CameraPipe,
  val cameraSource: ResultCallback3,
  val errorHandler: EventRouter
){
    /**
     * Guards attachedSurfaces, surfaceSessions, pendingJob and session across all methods here.
     */
    val lock = Any()

    // Surfaces whose use count has been incremented, with the entry they were attached through.
    val attachedSurfaces = LinkedHashMap<Surface, DeferrableSurface>()

    /**
     * While this is null, attachSurface ignores every surface. Null is also one of the two
     * conditions releaseSessionIfUnused needs.
     */
    var surfaceSessions: LinkedHashMap<Surface, DeferrableSurface>? = null
    /**
     * Once set, acquireSession returns false instead of waiting.
     */
    var pendingJob: Buffer2? = null
    var session: SessionDeferred? = null

    companion object {
        @JvmStatic
        suspend fun acquireSession(manager: SurfaceSessionManager): Any? {
            // Returns false at once if there is no session or a pending job exists. Otherwise the
            // await happens after the lock is released, so other methods are not blocked while it
            // waits.
            val pending = synchronized(manager.lock) {
                val current = manager.session
                if (current == null) {return false}
                if (manager.pendingJob != null) {return false}
                current
            }
            return try {
                pending.await()
            } catch (e: CancellationException) {
                Log2.isVerbose()
                false
            }
        }
    }

    suspend fun fetchWithTimeout(list: List<Any>?, timeout: Long): List<Any> {
        // A null result from the timed block becomes an empty list.
        return withTimeout(timeout, SuspendBlock2(list, null, 17)) as kotlin.collections.List<Any>? ?: emptyList<Any>()
    }

    /**
     * Adds [surface] to [attachedSurfaces] if [surfaceSessions] holds it and it is not attached yet,
     * then increments its use count. A failure is passed on to [errorHandler].
     */
    fun attachSurface(surface: Surface) {
        synchronized(lock) {
            val surfaceSessionMap = surfaceSessions
            if (surfaceSessionMap != null) {
                val currentSession: DeferrableSurface? = surfaceSessionMap.get(surface)
                if (currentSession != null) {
                    // This check stops a surface's use count from being raised twice.
                    if (!attachedSurfaces.containsKey(surface)
                    ) {
                        if (Log2.isTagEnabled("CXCP")) {
                            currentSession.toString()
                        }
                        // The entry is recorded before the increment, so it stays even when the
                        // increment throws.
                        attachedSurfaces[surface] = currentSession
                        try {
                            currentSession.incrementUseCount()
                        } catch (e: CodedException) {
                            if (Log2.isVerbose()) {
                                Objects.toString(surface)
                            }
                            // Only a CodedException is caught and its code dispatched. Any other
                            // exception propagates out of the lock.
                            errorHandler.dispatch(e.errorCode)
                        }
                    }
                }
            }
        }
    }

    fun attachAllSurfaces() {
        var tracker: MapToQuery5 = scope.surfaceTracker()
        // Registration and the snapshot of in-use surfaces happen together under the tracker lock.
        // Attaching happens after that lock is released.
        var iterable: Set<Surface> = synchronized(tracker.lock) {
            var listener: SurfaceSessionManager = this
            tracker.listeners.add(listener)
            tracker.surfaceCounts
                .filter { entry -> entry.value > 0 }
                .keys
        }
        for (s in iterable)
            attachSurface(s)
    }

    fun releaseSessionIfUnused() {
        synchronized(lock) {
            // Both conditions must hold: no attached surfaces and the session map cleared.
            if (attachedSurfaces.isEmpty() && surfaceSessions == null) {
                Log2.isTagEnabled("CXCP")
                var tracker: MapToQuery5 = scope.surfaceTracker()
                // The tracker lock is taken here while this manager's lock is already held.
                synchronized(tracker.lock) {
                    tracker.listeners.remove(this@SurfaceSessionManager)
                }
                pendingJob?.complete(Unit)
            }
        }
    }
}
