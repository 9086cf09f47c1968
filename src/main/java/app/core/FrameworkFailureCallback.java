/*
 * Listens for session finish and jump events and settles the capture requests pending in the
 * owner, under the owner's lock. onFinish fails each settled request with a Throwable that carries
 * the reported priority, and onJump completes it with Unit. Both take requests from the front of
 * pendingQueue and decrement requestCounter once for each request removed.
 */
package app.core;

import androidx.camera.camera2.pipe.FrameInfo;

import java.util.NoSuchElementException;

import kotlin.Unit;

/**
 * Fails or completes the queued requests whose frame number is not above the tag of the
 * reported request.
 */
public final class FrameworkFailureCallback implements SessionEventListener {
    public final CaptureRequestController owner;

    public FrameworkFailureCallback(CaptureRequestController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(CaptureRequestInfo session, long frameNumber, CameraStateProvider state) {
        // A zero counter means nothing is pending, so the tag lookup and the lock are skipped.
        if (this.owner.requestCounter.counter == 0) {
            return;
        }
        Integer maybeTag = (Integer) session.getTag(CameraTags.useCaseCameraStateKey);
        // Sessions without the tag are ignored.
        if (maybeTag != null) {
            CaptureRequestController owner = this.owner;
            int tag = maybeTag.intValue();
            synchronized (owner.lock) {
                kotlin.collections.ArrayDeque pendingQueue = owner.pendingQueue;
                String message = "Failed in framework level";
                String detail = " with CaptureFailure.reason = " + state.getPriority();
                // One Throwable is shared by every request failed in this pass.
                Throwable cause = new Throwable(message.concat(detail));
                // Example: frame numbers [3, 5, 8] with tag 5 fail 3 and 5 and leave 8; the loop
                // stops at the first entry above the tag, even if later entries are lower.
                while (!pendingQueue.isEmpty() && ((PendingRequest) pendingQueue.first()).frameNumber <= tag) {
                    ((PendingRequest) pendingQueue.first()).callback.fail(cause);
                    if (pendingQueue.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    pendingQueue.remove(0);
                    this.owner.requestCounter.decrement();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onJump(CaptureRequestInfo session, long frameNumber, FrameInfo result) {
        if (this.owner.requestCounter.counter == 0) {
            return;
        }
        Integer maybeTag = (Integer) session.getTag(CameraTags.useCaseCameraStateKey);
        if (maybeTag != null) {
            CaptureRequestController owner = this.owner;
            int tag = maybeTag.intValue();
            synchronized (owner.lock) {
                kotlin.collections.ArrayDeque pendingQueue = owner.pendingQueue;
                // Same front-of-queue rule as onFinish, but each request completes successfully.
                while (!pendingQueue.isEmpty() && ((PendingRequest) pendingQueue.first()).frameNumber <= tag) {
                    ((PendingRequest) pendingQueue.first()).callback.complete(Unit.INSTANCE);
                    if (pendingQueue.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    pendingQueue.remove(0);
                    this.owner.requestCounter.decrement();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
