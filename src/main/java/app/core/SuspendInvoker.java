/*
 * Holds continuation state for a suspending call into EventHandler2.handleEvent; invokeSuspend
 * stores the resumed result and re-enters handleEvent.
 */
package app.core;

public final class SuspendInvoker extends AbstractCoroutine {
    public Object arg;
    public final EventHandler2 owner;
    public StartEvent frame;
    public String tag;
    public Object result;
    public int label;

    public SuspendInvoker(final EventHandler2 owner, final AbstractCoroutine continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit on label tells handleEvent that it is resuming from a saved point rather
        // than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
