/*
 * Shared base for menu popups. It has a static helper that finds the widest adapter item so a
 * popup can be sized, menu-presenter hooks that do nothing, and a click handler that sends the
 * chosen item back to its menu. Subclasses supply anchoring, offsets, width, modality and dismiss
 * handling through the abstract setters.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class PopupMenuBase implements Popup, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect tempRect;

    public static int measureContentWidth(ListAdapter adapter, Context context, int maxAllowedWidth) {
        int lastViewType = 0;
        FrameLayout parent;
        View convertView;
        // Both specs are size 0 with mode 0 (UNSPECIFIED), so each item reports its natural size.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        int maxWidth = 0;
        int i = 0;
        View previousView = null;
        FrameLayout measureParent = null;
        // Returns the widest item, capped at maxAllowedWidth: with widths 120, 300 and 200 and a
        // cap of 250, the loop stops at the second item and returns 250; with a cap of 400 it
        // returns 300. An empty adapter gives 0.
        while (i < count) {
            int itemViewType = adapter.getItemViewType(i);
            // A view is only reused for items of the same view type
            if (itemViewType != lastViewType) {
                convertView = null;
            } else {
                convertView = previousView;
            }
            // A single FrameLayout is created on first use and reused as the parent for every
            // item.
            if (measureParent == null) {
                parent = new FrameLayout(context);
            } else {
                parent = measureParent;
            }
            View itemView = adapter.getView(i, convertView, parent);
            itemView.measure(measureSpec, heightMeasureSpec);
            int measuredWidth = itemView.getMeasuredWidth();
            // Reaching the cap ends the scan early, because no later item can change the result.
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
            // Keeping the view and its type lets the next item of the same type recycle it through
            // getView.
            lastViewType = itemViewType;
            i++;
            measureParent = parent;
            previousView = itemView;
        }
        return maxWidth;
    }

    public abstract void setAnchorView(View view);

    public abstract void setClipToScreen(boolean z);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenuAdapter(MenuBuilder menuBuilder);

    public abstract void setModal(boolean z);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setVerticalOffset(int i);

    public abstract void setWidth(int i);

    @Override
    public final void init(Context context, MenuBuilder menu) {
    }

    @Override
    public final boolean onKeyDown(MenuItemData itemInfo) {
        return false;
    }

    @Override
    public final boolean onKeyUp(MenuItemData itemInfo) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long rowId) {
        // Headers are unwrapped to reach the MenuAdapter, but the item is read from the outer
        // adapter at the raw position. The flag passed is 4 when this is a CascadingMenuPopup and
        // 0 otherwise.
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        (adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuAdapter) adapter).menu.performItemAction((MenuItem) adapter.getItem(position), this, this instanceof CascadingMenuPopup ? 4 : 0);
    }
}
