/*
 * Runnable that delivers a stored MessageException to the listener of a ResultHolder; every kind
 * value takes the same path.
 */
package app.core;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final ResultHolder target;
    public final MessageException event;

    public DispatchRunnable(ResultHolder target, MessageException event, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.event = event;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MessageException eventVal = this.event;
        ResultHolder holder = this.target;
        switch(i) {
            case 0:
                ((MessageListener) holder.getListener()).onMessage(eventVal);
                return;
            case 1:
                ((MessageListener) holder.getListener()).onMessage(eventVal);
                return;
            default:
                ((MessageListener) holder.getListener()).onMessage(eventVal);
                return;
        }
    }

}
