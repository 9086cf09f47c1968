/*
 * Adapts an owner to two transform interfaces, and both ignore their input. apply returns the
 * future from owner.instanceof_.continue_(). applyValue switches the owner to the STREAMING state
 * and returns null.
 */
package app.core;

import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

public final class StreamingStateTransform implements AsyncTransform, Transformer4 {
    public final androidx.camera.view.com3 owner;
    public StreamingStateTransform(androidx.camera.view.com3 owner) {
        this.owner = owner;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return owner.instanceof_.continue_();
    }
    @Override
    public Object applyValue(Object input) {
        PreviewView.COm7 newState = PreviewView.COm7.STREAMING;
        owner.abstract_(newState);
        return null;
    }
}
