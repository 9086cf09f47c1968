/*
 * List adapter that shows a menu's visible items but hides the one currently expanded.
 * updateExcludedIndex finds that item's position, and getCount and getItem shift around it so the
 * list shows no gap.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valdanex.cashreader.R;

import java.util.ArrayList;

public final class MenuAdapter2 extends BaseAdapter {

    public final MenuHost owner;
    /**
     * Position of the hidden expanded item within visibleItems, or -1 when nothing is hidden.
     */
    public int excludedIndex;

    public MenuAdapter2(MenuHost menuHost) {
        super();
        excludedIndex = -1;
        owner = menuHost;
        // Runs after owner is assigned because the lookup reads owner.menu.
        updateExcludedIndex();
    }

    @Override
    public int getCount() {
        MenuBuilder menuBuilder = owner.menu;
        menuBuilder.ensureItems();
        ArrayList visibleItems = menuBuilder.visibleItems;
        int visibleItemCount = visibleItems.size();
        if (excludedIndex < 0) {
            return visibleItemCount;
        } else {
            return visibleItemCount - 1;
        }
    }

    @Override
    public MenuItemData getItem(int position) {
        MenuBuilder menuBuilder = owner.menu;
        menuBuilder.ensureItems();
        ArrayList visibleItems = menuBuilder.visibleItems;
        // Positions at or past the hidden slot read one further on: with excludedIndex 2, position
        // 2 returns visibleItems[3] while position 1 returns visibleItems[1].
        return (MenuItemData) visibleItems.get((excludedIndex >= 0) && (position >= excludedIndex) ? (position + 1) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; an inflated row is cast to ItemView, so the
        // layout's root must implement it.
        if (convertView == null) {
            convertView = owner.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        ItemView itemView = (ItemView) convertView;
        itemView.setItemData(getItem(position));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputed before observers are told, so getCount already matches when they react.
        updateExcludedIndex();
        super.notifyDataSetChanged();
    }

    public void updateExcludedIndex() {
        MenuBuilder menuBuilder = owner.menu;
        MenuItemData expandedItem = menuBuilder.expandedItem;
        if (expandedItem != null) {
            menuBuilder.ensureItems();
            ArrayList visibleItems = menuBuilder.visibleItems;
            int visibleItemCount = visibleItems.size();
            for (int i = 0; i < visibleItemCount; i++) {
                MenuItemData currentItem = (MenuItemData) visibleItems.get(i);
                if (currentItem == expandedItem) {
                    excludedIndex = i;
                    return;
                }
            }
        }
        // Reached when nothing is expanded or the expanded item is not among the visible items.
        excludedIndex = -1;
    }
}
