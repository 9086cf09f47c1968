/*
 * Continuation object for CameraSessionConfigurator.configureSession. On resumption it records the
 * result and calls configureSession again, passing itself, with its public fields, back in.
 */
package app.core;

public final class SuspendContinuation4 extends AbstractCoroutine {
    public final CameraSessionConfigurator owner;
    public CaptureSession session;

    public Options receiver;

    public Object spilled;

    public Object result;
    public int label;

    public SuspendContinuation4(CameraSessionConfigurator $receiver, AbstractCoroutine $completion) {
        super($completion);
        owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits, as a flag that configureSession
        // can test on re-entry.
        this.label |= Integer.MIN_VALUE;
        return owner.configureSession(null, this);
    }
}
