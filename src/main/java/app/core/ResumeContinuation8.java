/*
 * Continuation frame for CameraDeviceHandle.resume: resumeWith stores the incoming result, sets
 * the top bit of label while keeping its lower bits, and calls resume again with this frame.
 */
package app.core;

public final class ResumeContinuation8 extends AbstractCoroutine {

    public final CameraDeviceHandle owner;
    public Object result;
    public int label;

    public ResumeContinuation8(CameraDeviceHandle cameraDeviceHandle, AbstractCoroutine completion) {
        super(completion);
        this.owner = cameraDeviceHandle;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
