/*
 * Runnable that acts on the receiver holder reached through its owner, choosing a branch by kind.
 */
package app.core;

public final class ExecutorTask implements Runnable {
    public final Payload payload;

    public final EventStoreHolder owner;

    public final int kind;

    public ExecutorTask(EventStoreHolder owner, Payload payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 submits a SerialTask wrapping this task to the holder's executor; any other kind
        // attaches the payload on the current thread. Both branches need owner.holder to be a
        // ReceiverHolder, or the cast fails.
        switch (kind) {
            case 0:
                ((ReceiverHolder) this.owner.holder).executor.execute(new SerialTask(3, this));
                break;
            default:
                ReceiverHolder receiverHolder = (ReceiverHolder) this.owner.holder;
                Logger logger = ReceiverHolder.LOGGER;
                receiverHolder.attachPayload(payload);
                break;
        }
    }

}
