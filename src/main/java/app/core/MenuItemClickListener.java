/*
 * Reports a toolbar click as a menu item selection. The constructor builds one MenuActionItem from
 * the toolbar view's context and the toolbar's data text. onClick passes that item to the window
 * callback with feature id 0.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuItemClickListener implements View.OnClickListener {
    public final ToolbarWrapper toolbar;
    public final MenuActionItem menuItem;

    public MenuItemClickListener(ToolbarWrapper toolbarWrapper) {
        this.toolbar = toolbarWrapper;
        Context context = toolbarWrapper.toolbarView.getContext();
        CharSequence charSequence = toolbarWrapper.data;
        this.menuItem = new MenuActionItem();
        this.menuItem.numericShortcutModifiers = 4096;
        this.menuItem.alphaShortcutModifiers = 4096;
        this.menuItem.iconTintList = null;
        this.menuItem.iconTintMode = null;
        this.menuItem.hasIconTint = false;
        this.menuItem.hasIconTintMode = false;
        this.menuItem.flags = 16;
        this.menuItem.context = context;
        // The title is captured once here, so later changes to toolbar.data do not reach this
        // item.
        this.menuItem.title = charSequence;
    }

    @Override
    public final void onClick(View view) {
        Window.Callback callback = this.toolbar.windowCallback;
        // Clicks are dropped when no window callback is set or the menu is not yet prepared.
        if (callback != null && this.toolbar.menuPrepared) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
