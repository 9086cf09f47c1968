/*
 * Routes menu events from a MenuBuilder to the window callback of the host toolbar action bar.
 * Item selection is never handled here and always returns false.
 */
package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuCallbackAdapter implements MenuCallback, MenuBuilder.Callback {
    public final ToolbarActionBar host;

    public MenuCallbackAdapter(ToolbarActionBar toolbarActionBar) {
        this.host = toolbarActionBar;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        ToolbarActionBar toolbarActionBar = this.host;
        // With an expanded action view, the panel is reported closed. Otherwise onMenuOpened fires
        // only if onPreparePanel returns true.
        if (toolbarActionBar.toolbarWrapper.decorToolbar.hasExpandedActionView()) {
            toolbarActionBar.windowCallback.onPanelClosed(108, menuBuilder);
        } else if (toolbarActionBar.windowCallback.onPreparePanel(0, null, menuBuilder)) {
            toolbarActionBar.windowCallback.onMenuOpened(108, menuBuilder);
        }
    }
}
