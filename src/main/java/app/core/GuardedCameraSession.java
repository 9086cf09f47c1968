/*
 * Wraps a capture session so that work submitted after the closed flag is set is refused. Each
 * submit call checks the flag under one lock; when closed it fails the caller's callback and
 * returns false instead of forwarding. Request builders come back null once closed. Flush, abort,
 * cancel, state reads and the id go straight to the delegate without the lock. The check and the
 * forwarded call share one synchronized block, so code that sets closed while holding this lock
 * waits for a submission already in progress.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class GuardedCameraSession implements Session2 {
    public final SessionDelegate delegate;
    /**
     * One private monitor shared by every guarded call; the delegate call runs while it is held.
     */
    public final Object lock;
    /**
     * Read only under the lock in this class; nothing here sets it.
     */
    public boolean closed;

    public GuardedCameraSession(SessionDelegate delegate) {
        this.delegate = delegate;
        this.lock = new Object();
    }

    /**
     * Not guarded: flush reaches the delegate even after closing.
     */
    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final boolean submitBurst(List requests, CaptureCallback resultCallback) {
        boolean value = false;
        // When closed, the callback is failed while the lock is still held, so that failure
        // happens before any later guarded call can run.
        synchronized (this.lock) {
            if (this.closed) {
                resultCallback.fail();
                value = false;
            } else {
                value = this.delegate.submitBurst(requests, resultCallback);
            }
        }
        return value;
    }

    @Override
    public final boolean submitRequests(ArrayList requests, CaptureCallback resultCallback) {
        boolean trySubmit = false;
        synchronized (this.lock) {
            // When closed, this path casts the callback to CaptureCallbackAdapter, so it must be
            // that type here or the cast throws ClassCastException.
            if (this.closed) {
                ((CaptureCallbackAdapter) resultCallback).fail();
                trySubmit = false;
            } else {
                trySubmit = this.delegate.submitRequests(requests, resultCallback);
            }
        }
        return trySubmit;
    }

    /**
     * Not guarded: abort is forwarded whether or not the session is closed.
     */
    @Override
    public final void abortCaptures() {
        this.delegate.abortCaptures();
    }

    @Override
    public final CaptureRequest.Builder createCaptureRequest(TotalCaptureResult orDefault) throws CameraAccessException {
        CaptureRequest.Builder trySubmit;
        synchronized (this.lock) {
            // A closed session gives null rather than an exception, so callers must check the
            // builder for null.
            CaptureRequest.Builder captureRequest = null;
            if (!this.closed) {
                captureRequest = this.delegate.createCaptureRequest(orDefault);
            }
            trySubmit = captureRequest;
        }
        return trySubmit;
    }

    /**
     * Not guarded; any CameraAccessException comes from the delegate.
     */
    @Override
    public final void cancelRequest(int requestId) throws CameraAccessException {
        this.delegate.cancelRequest(requestId);
    }

    /**
     * When closed, the repeating request is refused like a single submission, and the callback
     * must be a CaptureCallbackAdapter.
     */
    @Override
    public final boolean setRepeating(ArrayList request, CaptureCallback resultCallback) {
        boolean trySubmit = false;
        synchronized (this.lock) {
            if (this.closed) {
                ((CaptureCallbackAdapter) resultCallback).fail();
                trySubmit = false;
            } else {
                trySubmit = this.delegate.setRepeating(request, resultCallback);
            }
        }
        return trySubmit;
    }

    /**
     * State reads skip the lock and the closed check.
     */
    @Override
    public final Object readState(ClassReference reference) {
        return this.delegate.readState(reference);
    }

    @Override
    public final boolean submitOutput(OutputRequest input) {
        boolean trySubmit = false;
        synchronized (this.lock) {
            // Output requests carry their own callback, and that callback is the one failed.
            if (this.closed) {
                input.callback.fail();
                trySubmit = false;
            } else {
                trySubmit = this.delegate.submitOutput(input);
            }
        }
        return trySubmit;
    }

    /**
     * The same guard applies to configuration requests, with the callback taken from the request.
     */
    @Override
    public final boolean submitConfig(ConfigRequest input) throws CameraAccessException {
        boolean trySubmit = false;
        synchronized (this.lock) {
            if (this.closed) {
                input.callback.fail();
                trySubmit = false;
            } else {
                trySubmit = this.delegate.submitConfig(input);
            }
        }
        return trySubmit;
    }

    @Override
    public final boolean submitReprocess(InputConfigData inputConfig, ArrayList requests, CaptureCallback resultCallback) {
        boolean trySubmit = false;
        synchronized (this.lock) {
            // When closed, the reprocess path casts the callback to the adapter type before
            // failing it.
            if (this.closed) {
                ((CaptureCallbackAdapter) resultCallback).fail();
                trySubmit = false;
            } else {
                trySubmit = this.delegate.submitReprocess(inputConfig, requests, resultCallback);
            }
        }
        return trySubmit;
    }

    /**
     * Read straight from the delegate's field, even after closing.
     */
    @Override
    public final String getId() {
        return this.delegate.id;
    }

    @Override
    public final boolean startReprocessing(InputConfiguration inputConfig, ArrayList requests, CaptureCallback resultCallback) {
        boolean trySubmit = false;
        synchronized (this.lock) {
            // Same guard as the other reprocess path: the callback must be a
            // CaptureCallbackAdapter for the closed case.
            if (this.closed) {
                ((CaptureCallbackAdapter) resultCallback).fail();
                trySubmit = false;
            } else {
                trySubmit = this.delegate.startReprocessing(inputConfig, requests, resultCallback);
            }
        }
        return trySubmit;
    }

    @Override
    public final CaptureRequest.Builder createRepeatingRequest(int template) throws CameraAccessException {
        CaptureRequest.Builder trySubmit;
        synchronized (this.lock) {
            CaptureRequest.Builder repeatingRequest = null;
            // Builders are created only while open; after closing this returns null.
            if (!this.closed) {
                repeatingRequest = this.delegate.createRepeatingRequest(template);
            }
            trySubmit = repeatingRequest;
        }
        return trySubmit;
    }
}
