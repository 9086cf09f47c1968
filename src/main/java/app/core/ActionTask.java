package app.core;

import androidx.camera.core.SurfaceRequest;

/**
 * Runnable that passes its task to the processor.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final SurfaceRequest.TransformationInfoListener target;

    public final SurfaceRequest.TransformationInfo item;

    public ActionTask(SurfaceRequest.TransformationInfoListener processor, SurfaceRequest.TransformationInfo task, int kind) {
        this.kind = kind;
        this.target = processor;
        this.item = task;
    }

    @Override
    public final void run() {
        // Both branches call onTransformationInfoUpdate with the same task, so kind does not change what runs.
        switch (this.kind) {
            case 0:
                this.target.onTransformationInfoUpdate(this.item);
                return;
            default:
                this.target.onTransformationInfoUpdate(this.item);
                return;
        }
    }
}
