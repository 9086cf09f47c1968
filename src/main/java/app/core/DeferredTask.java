/*
 * Captures one listener call so it can run later as a Runnable. The constructor stores the
 * listener, request metadata, timestamp, frame info and an action code. run passes the three
 * values to onMark when the action is 0 and to onJump for any other action, negative values
 * included.
 */
package app.core;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class DeferredTask implements Runnable {
    public final int action;
    public final SessionEventListener callback;
    public final RequestMetadata timestampNs;
    public final long systemTimestamp;
    public final FrameInfo creator;

    /**
     * Argument order differs from field order: the long becomes systemTimestamp, and the final int
     * selects the action.
     */
    public DeferredTask(SessionEventListener sessionEventListener, RequestMetadata cameraCaptureSession2, long j, FrameInfo callback5, int i) {
        this.action = i;
        this.callback = sessionEventListener;
        this.timestampNs = cameraCaptureSession2;
        this.systemTimestamp = j;
        this.creator = callback5;
    }

    @Override
    public final void run() {
        int i = this.action;
        FrameInfo callback5 = this.creator;
        long j = this.systemTimestamp;
        RequestMetadata cameraCaptureSession2 = this.timestampNs;
        SessionEventListener sessionEventListener = this.callback;
        switch (i) {
            case 0:
                sessionEventListener.onMark(cameraCaptureSession2, j, callback5);
                return;
            default:
                sessionEventListener.onJump(cameraCaptureSession2, j, callback5);
                return;
        }
    }
}
