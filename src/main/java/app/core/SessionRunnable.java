/*
 * Runnable that applies one of two actions to the ReceiverHolder behind an EventStoreHolder:
 * action 0 finishes the session by binding the pending status, options and metadata to the
 * callbacks, and any other action closes it unless it has already finished.
 */
package app.core;

public final class SessionRunnable implements Runnable {

    public final int action;
    public final EventStoreHolder source;

    public SessionRunnable(EventStoreHolder memoizedFlow, int action) {
        this.action = action;
        this.source = memoizedFlow;
    }

    @Override
    public void run() {
        int action = this.action;
        EventStoreHolder memoizedFlow = this.source;
        switch (action) {
            case 0: {
                ReceiverHolder object = (ReceiverHolder) memoizedFlow.receiver;
                // Set before bind so that a close action running later sees the session as
                // finished and skips onClose.
                object.finished = true;
                object.callbacks.bind(
                        (SessionStatus) object.pending.status,
                        (SessionOptions) object.pending.options,
                        (SessionMetadata) object.pending.metadata
                );
                break;
            }
            default: {
                ReceiverHolder object = (ReceiverHolder) memoizedFlow.receiver;
                if (!object.finished) {
                    object.callbacks.onClose();
                    break;
                }
            }
        }
    }
}
