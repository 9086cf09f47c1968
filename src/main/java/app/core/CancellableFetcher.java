package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards selections to the delegate until cancel() is called. The flag is never reset.
 */
public final class CancellableFetcher implements MenuItemSelectionListener {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final MenuItemSelectionListener delegate;

    public CancellableFetcher(MenuItemSelectionListener fetcher) {
        this.delegate = fetcher;
    }

    public final void cancel() {
        this.cancelled.set(true);
    }

    @Override
    public final void onMenuItemSelected(Emitter emitter, Callback callback) {
        // The flag is checked once per call, so a call already inside the delegate runs to
        // completion.
        if (!this.cancelled.get()) {
            this.delegate.onMenuItemSelected(emitter, callback);
        }
    }
}
