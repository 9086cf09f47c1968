/*
 * Packs up to four untyped arguments plus a kind number into one Runnable, and run casts them back
 * to the types that the chosen kind expects. Kinds 0, 2 and 3 pass a gRPC Status, an Options2 and
 * a Metadata on as a close notification, each through a different holder. Kind 1 closes an open
 * cascading menu and may act on a menu item. Any other kind sets a value under the holder's
 * monitor and then releases that holder's slot on a shared executor.
 */
package app.core;

import io.grpc.Status;

public final class DispatchRunnable3 implements Runnable {
    public final Object third;
    public final Object second;
    public final Object first;
    public final Object fourth;
    /**
     * Selects the branch in run. Any value other than 0 to 3 goes to the default branch.
     */
    public final int kind;

    public DispatchRunnable3(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ActionHandler2) this.first).onClosed((Status) this.second, (Options2) this.third, (Metadata) this.fourth);
                return;
            case 1:
                CascadingMenuPopup menuPopup = (CascadingMenuPopup) ((MultiTypeWrapper) this.first).target;
                MenuItemData itemData = (MenuItemData) this.third;
                Triplet pair = (Triplet) this.second;
                MenuBuilder adapter = (MenuBuilder) this.fourth;
                if (pair != null) {
                    // The flag is true only while the previous entry is closed with close(false),
                    // and it is restored to false right afterwards.
                    menuPopup.mShouldCloseImmediately = true;
                    pair.second.close(false);
                    menuPopup.mShouldCloseImmediately = false;
                }
                // The item action, with flag value 4, runs only for an item that is enabled and
                // has a submenu; otherwise the branch does nothing more.
                if (itemData.isEnabled() && itemData.hasSubMenu()) {
                    adapter.performItemAction(itemData, null, 4);
                    return;
                }
                return;
            case 2:
                ((DialogCallback) this.first).listener.closed((Status) this.second, (Options2) this.third, (Metadata) this.fourth);
                return;
            case 3:
                ReceiverHolder trackerCompat = (ReceiverHolder) this.first;
                // closeCalled is set before the listener is told, so it is already true by the
                // time the listener runs.
                trackerCompat.closeCalled = true;
                trackerCompat.listener.closed((Status) this.second, (Options2) this.third, (Metadata) this.fourth);
                return;
            default:
                // Holding the holder's monitor makes the check, the set, the removal and the
                // shutdown one step with respect to other code that locks the same holder.
                synchronized ((ExecutorHolder) this.first) {
                    // The value is set only while the flag's value is 0; otherwise nothing
                    // happens, not even the removal.
                    if (((StateFlag) this.second).value == 0) {
                        // The finally block removes the holder even if setValue throws, so the
                        // executor can still be shut down.
                        try {
                            ((ValueHolder) this.third).setValue(this.fourth);
                        } finally {
                            // Shut the executor down once no holder is left.
                            ((ExecutorHolder) this.first).pendingHolders.remove((ValueHolder) this.third);
                            if (((ExecutorHolder) this.first).pendingHolders.isEmpty()) {
                                ((ExecutorHolder) this.first).executor.shutdown();
                                ((ExecutorHolder) this.first).executor = null;
                            }
                        }
                    }
                }
        }
    }
}
