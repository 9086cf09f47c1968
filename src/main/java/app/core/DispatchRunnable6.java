/*
 * Runnable that delivers one int to a CallbackDispatcher's target, choosing the callback from the
 * kind captured at construction.
 */
package app.core;

public final class DispatchRunnable6 implements Runnable {
    public final int kind;
    public final int value;
    public final CallbackDispatcher owner;

    /**
     * The parameter order differs from the field order: the value comes before the kind.
     */
    public DispatchRunnable6(final CallbackDispatcher owner, final int n, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = n;
    }

    @Override
    public final void run() {
        // Only kind 0 calls onPrimary. Every other kind falls to default, so kind 1 or kind -5
        // both send the value to onSecondary.
        switch (this.kind) {
            default:
                final int n = this.value;
                this.owner.target.onSecondary(n);
                break;
            case 0:
                final int i = this.value;
                this.owner.target.onPrimary(i);
                break;
        }
    }
}
