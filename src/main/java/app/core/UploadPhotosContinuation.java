/*
 * Continuation frame for UploadPhotosWorker.uploadPhotos. On resume it saves the result, sets the
 * sign bit of label and calls uploadPhotos again with itself, so the upload continues from the
 * state saved in this frame.
 */
package app.core;

import com.valdanex.cashreader.inspection.UploadPhotosWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadPhotosContinuation extends ContinuationImpl {
    public Object result;
    public final UploadPhotosWorker worker;
    public int label;

    public UploadPhotosContinuation(final UploadPhotosWorker worker, final Continuation abstractCoroutine) {
        super(abstractCoroutine);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.uploadPhotos(this);
    }
}
