/*
 * Runnable that acts on a tooltip when run: kind 0 calls show(false), and every other kind calls
 * hide().
 */
package app.core;

public final class CallbackRunnable implements Runnable {
    public final ViewTooltip target;
    public final int kind;

    public CallbackRunnable(ViewTooltip tooltip2, int n) {
        this.kind = n;
        this.target = tooltip2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.target.show(false);
                return;
            }
            // Any nonzero kind, negative values included, ends up here.
            default: {
                this.target.hide();
                return;
            }
        }
    }
}
