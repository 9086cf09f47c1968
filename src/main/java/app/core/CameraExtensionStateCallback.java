/*
 * Adapts Camera2 extension-session state callbacks into calls on a shared lifecycle and an
 * optional listener. Each callback wraps the platform session in one lazily created SessionWrapper
 * and forwards the event to the completer's delegate. It then takes the pending closer out of
 * sessionHolder with getAndSet, so only the first callback to arrive closes it, and finally
 * notifies the listener with the host's session id. onClosed and onConfigureFailed also call
 * onStop on the completer; onConfigured does not.
 */
package app.core;

import android.hardware.camera2.CameraExtensionSession;

public final class CameraExtensionStateCallback extends CameraExtensionSession.StateCallback {

    public final ForwardingLifecycle completer;
    public final FlexHolder listener;
    public final ExtensionFactory factory;
    public final ExtensionHost host;
    public final AtomicRef pendingHolder;
    public final AtomicRef sessionHolder;
    public final EventRegistry request;

    public CameraExtensionStateCallback(ExtensionHost host, ForwardingLifecycle completer, PendingCloser pendingCloser, EventRegistry eventRegistry, FlexHolder listener, ExtensionFactory factory) {
        // getClass() throws NullPointerException here if eventRegistry is null, so construction
        // fails before any field is set.
        eventRegistry.getClass();
        this.host = host;
        this.completer = completer;
        this.request = eventRegistry;
        this.listener = listener;
        this.factory = factory;
        // Starts out holding the closer; the first of the three callbacks swaps it for null and
        // closes it.
        this.sessionHolder = ImageUtils.newObjectBox(pendingCloser);
        // Stays null until getOrCreateSession publishes the wrapper, which every later callback
        // then reuses.
        this.pendingHolder = ImageUtils.newObjectBox(null);
    }

    /**
     * Returns the wrapper already published in pendingHolder, or builds one and publishes it with
     * compare-and-set. If another thread published first, the CAS fails, the freshly built wrapper
     * is dropped and the other thread's wrapper is returned, so all callbacks see the same
     * instance.
     */
    public final SessionWrapper getOrCreateSession(CameraExtensionSession cameraExtensionSession, EventRegistry eventRegistry) {
        Object current = pendingHolder.value;
        if (current != null) {
            return (SessionWrapper) current;
        }
        CameraExtensionSessionImpl sessionImpl = new CameraExtensionSessionImpl(host, cameraExtensionSession, eventRegistry, factory);
        if (pendingHolder.casValue(null, sessionImpl)) {
            return sessionImpl;
        }
        Object winner = pendingHolder.value;
        winner.getClass();
        return (SessionWrapper) winner;
    }

    @Override // android.hardware.camera2.CameraExtensionSession.StateCallback
    public final void onClosed(CameraExtensionSession cameraExtensionSession) {
        cameraExtensionSession.getClass();
        EventRegistry request = this.request;
        getOrCreateSession(cameraExtensionSession, request);
        // Once pendingHolder is set, repeated calls return the same wrapper without building
        // another.
        SessionWrapper session = getOrCreateSession(cameraExtensionSession, request);
        ForwardingLifecycle forwardingLifecycle = completer;
        forwardingLifecycle.delegate.sessionClosed(session);
        AtomicRef atomicRef = this.sessionHolder;
        // getAndSet to null means the closer is closed at most once, whichever of onClosed,
        // onConfigureFailed or onConfigured runs first.
        PendingCloser pendingCloser = (PendingCloser) AtomicRef.STATE_UPDATER.getAndSet(atomicRef, null);
        if (pendingCloser != null) {
            pendingCloser.close();
        }
        // Runs after the delegate has seen the close, so lifecycle stop follows the session event.
        forwardingLifecycle.onStop();
        FlexHolder flexHolder = this.listener;
        // The listener is optional; when it is absent, only the delegate and lifecycle are told.
        if (flexHolder != null) {
            flexHolder.notifyClosed(this.host.sessionId);
        }
    }

    @Override // android.hardware.camera2.CameraExtensionSession.StateCallback
    public final void onConfigureFailed(CameraExtensionSession cameraExtensionSession) {
        cameraExtensionSession.getClass();
        SessionWrapper session = getOrCreateSession(cameraExtensionSession, this.request);
        ForwardingLifecycle forwardingLifecycle = completer;
        forwardingLifecycle.delegate.sessionConfigureFailed(session);
        AtomicRef atomicRef = this.sessionHolder;
        // Same once-only release as in onClosed, since configure failure also ends the session
        // attempt.
        PendingCloser pendingCloser = (PendingCloser) AtomicRef.STATE_UPDATER.getAndSet(atomicRef, null);
        if (pendingCloser != null) {
            pendingCloser.close();
        }
        forwardingLifecycle.onStop();
        FlexHolder flexHolder = this.listener;
        if (flexHolder != null) {
            flexHolder.notifyConfigureFailed(this.host.sessionId);
        }
    }

    @Override // android.hardware.camera2.CameraExtensionSession.StateCallback
    public final void onConfigured(CameraExtensionSession cameraExtensionSession) {
        cameraExtensionSession.getClass();
        SessionWrapper session = getOrCreateSession(cameraExtensionSession, this.request);
        this.completer.delegate.sessionConfigured(session);
        AtomicRef atomicRef = this.sessionHolder;
        // A successful configure also consumes the closer, so a later onClosed finds null and
        // skips the close.
        PendingCloser pendingCloser = (PendingCloser) AtomicRef.STATE_UPDATER.getAndSet(atomicRef, null);
        if (pendingCloser != null) {
            pendingCloser.close();
        }
        FlexHolder flexHolder = this.listener;
        if (flexHolder != null) {
            flexHolder.notifyConfigured(this.host.sessionId);
        }
    }
}
