/*
 * Callback that receives the menu source and the selected entry.
 */
package app.core;

public interface MenuItemSelectionListener {
    void onMenuItemSelected(MenuSource menuSource, MenuEntry menuEntry);
}
