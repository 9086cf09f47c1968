/*
 * Wraps a session error listener so errors reach the wrapped delegate only until cancel() is
 * called. The flag is an AtomicBoolean, so a cancel from another thread stops forwarding of any
 * later onError call.
 */
package app.core;

import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableFetcher implements SessionConfig.ErrorListener {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final SessionConfig.ErrorListener delegate;

    public CancellableFetcher(SessionConfig.ErrorListener fetcher) {
        this.delegate = fetcher;
    }

    public final void cancel() {
        this.cancelled.set(true);
    }

    @Override
    public final void onError(SessionConfig emitter, SessionConfig.SessionError callback) {
        if (!this.cancelled.get()) {
            this.delegate.onError(emitter, callback);
        }
    }
}
