/*
 * Adapts a menu's items to a list view while hiding the expanded item. findCheckedPosition stores
 * that item's index among the non-action items, getCount subtracts one for it, and getItem shifts
 * positions at or past it up by one. The index is recomputed on construction and on each
 * notifyDataSetChanged, and getView marks a group divider wherever the group id changes.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView.ItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    /**
     * Index of the expanded item among the non-action items, or -1 when no item is hidden.
     */
    public int checkedPosition;
    public boolean forceShowIcon;
    public final boolean isSubMenu;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    public final int itemLayoutRes;

    public MenuAdapter(MenuBuilder menu, LayoutInflater inflater, boolean isSubMenu, int itemLayoutRes) {
        this.checkedPosition = -1;
        this.isSubMenu = isSubMenu;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        // This must run after menu is assigned, because it reads the expanded item from it.
        findCheckedPosition();
    }

    @Override
    public final MenuItemImpl getItem(int position) {
        ArrayList arrayList;
        boolean subMenu = this.isSubMenu;
        MenuBuilder menuModel = this.menu;
        // Submenus list only non-action items; other menus list all visible items.
        if (subMenu) {
            arrayList = menuModel.getNonActionItems();
        } else {
            arrayList = menuModel.getVisibleItems();
        }
        int checked = this.checkedPosition;
        // Skips the hidden item. With checkedPosition 2, position 2 maps to list index 3 and
        // position 1 stays 1.
        if (checked >= 0 && position >= checked) {
            position++;
        }
        return (MenuItemImpl) arrayList.get(position);
    }

    public final void findCheckedPosition() {
        MenuBuilder menuModel = this.menu;
        MenuItemImpl menuItemData = menuModel.getExpandedItem();
        if (menuItemData != null) {
            ArrayList arrayList = menuModel.getNonActionItems();
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                if (((MenuItemImpl) arrayList.get(index)) == menuItemData) {
                    this.checkedPosition = index;
                    return;
                }
            }
        }
        // When there is no expanded item, or it is not among the non-action items, nothing is
        // hidden.
        this.checkedPosition = -1;
    }

    @Override
    public final int getCount() {
        ArrayList arrayList;
        boolean subMenu = this.isSubMenu;
        MenuBuilder menuModel = this.menu;
        if (subMenu) {
            arrayList = menuModel.getNonActionItems();
        } else {
            arrayList = menuModel.getVisibleItems();
        }
        if (this.checkedPosition < 0) {
            return arrayList.size();
        }
        // One fewer row while an item is hidden.
        return arrayList.size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        boolean dividerEnabled = false;
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int groupId = getItem(position).getGroupId();
        int previousPosition = position - 1;
        // The first row has no predecessor, so it uses its own group id and never shows a divider.
        int previousGroupId = previousPosition >= 0 ? getItem(previousPosition).getGroupId() : groupId;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        // A divider appears only when the menu enables group dividers and this row starts a new
        // group id.
        if (this.menu.isGroupDividerEnabled() && groupId != previousGroupId) {
            dividerEnabled = true;
        }
        listMenuItemView.setGroupDividerEnabled(dividerEnabled);
        ItemView itemView = (ItemView) view;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.initialize(getItem(position), 0);
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputes the hidden index before observers query the count and items again.
        findCheckedPosition();
        super.notifyDataSetChanged();
    }
}
