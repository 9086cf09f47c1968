/*
 * Gives subclasses a CloseableBag and a clear method that closes each keyed and unkeyed closeable
 * in the bag under its lock and then calls the onCleared hook.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

/**
 * Base class that closes its registered closeables once when cleared.
 */
public abstract class ClosingViewModel {
    public final CloseableBag closeables = new CloseableBag();

    public final void clear() {
        CloseableBag bag = this.closeables;
        // The cleared flag limits closing to the first clear; a later clear skips closing but
        // still calls onCleared.
        if (!bag.cleared) {
            bag.cleared = true;
            synchronized (bag.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) bag.keyedCloseables.values()) {
                    CloseableBag.close(closeable);
                }
                Iterator iterator = bag.closeables.iterator();
                while (iterator.hasNext()) {
                    CloseableBag.close((AutoCloseable) iterator.next());
                }
                // Only the unkeyed list is emptied; keyed closeables stay in their map after being
                // closed.
                bag.closeables.clear();
            }
        }
        onCleared();
    }

    public void onCleared() {
    }
}
