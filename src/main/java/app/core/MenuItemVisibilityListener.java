/*
 * Passes action-provider visibility changes on to the owning menu by marking its item list stale
 * and notifying it, but only once owner has been set.
 */
package app.core;

import android.view.ActionProvider;

public final class MenuItemVisibilityListener implements ActionProvider.VisibilityListener {

    public final ActionProvider provider;

    /**
     * Null until assigned; while it is null, visibility changes are ignored.
     */
    public Wrapper owner;

    public MenuItemVisibilityListener(WrappedMenuItem menuItem, ActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        if (this.owner != null) {
            MenuModel d;

            d = ((MenuEntry) this.owner.delegate).menu;
            d.itemsStale = true;
            d.notifyItemsChanged(true);
        }
    }
}
