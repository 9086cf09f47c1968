package app.core;

public final class DeferredTask implements Runnable {
    public final int action;
    public final SessionEventListener callback;
    public final CameraCaptureSession2 timestampNs;
    public final long systemTimestamp;
    public final Callback5 creator;

    public DeferredTask(SessionEventListener sessionEventListener, CameraCaptureSession2 cameraCaptureSession2, long j, Callback5 callback5, int i) {
        this.action = i;
        this.callback = sessionEventListener;
        this.timestampNs = cameraCaptureSession2;
        this.systemTimestamp = j;
        this.creator = callback5;
    }

    /**
     * Action 0 calls onMark. Every other value, including negatives, calls onJump with the same
     * three arguments.
     */
    @Override
    public final void run() {
        int i = this.action;
        Callback5 callback5 = this.creator;
        long j = this.systemTimestamp;
        CameraCaptureSession2 cameraCaptureSession2 = this.timestampNs;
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
