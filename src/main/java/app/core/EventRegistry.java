package app.core;

import java.util.LinkedHashMap;

/**
 * Registry of sessions by camera id that forwards events to the matching session.
 */
public final class EventRegistry {
    public final LinkedHashMap subscribers = new LinkedHashMap();
    public final Object lock = new Object();

    /**
     * Only the lookup holds the lock; send runs outside it. Events for unregistered camera ids are
     * dropped silently.
     */
    public final void dispatchEvent(String cameraId, int type, boolean synchronous) {
        Session session;
        synchronized (this.lock) {
            session = (Session) this.subscribers.get(new CameraId(cameraId));
        }
        if (session == null) {
            return;
        }
        session.observers.send(new EventPayload(type, synchronous));
    }
}
