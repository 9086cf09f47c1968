/*
 * Lets a Toolbar show one menu item's action view in expanded form and undo it. expandItem adds
 * toolbar.z and the action view to the toolbar, then moves every other child except d and those
 * with gravity 2 into toolbar.W. collapseItem removes the action view and z, re-adds the views
 * kept in W, and clears W. menuItem tracks the expanded item, and initForMenu and updateMenuView
 * collapse it when the menu is replaced or no longer holds it.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {

    public final Toolbar toolbar;

    public MenuBuilder menu;

    public MenuItemData menuItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
        // The tracked item is collapsed before the new menu replaces the previous one.
        if ((this.menu != null) && (this.menuItem != null)) {
            collapseItem(this.menuItem);
        }

        this.menu = menu;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        if (menuItem != null) {
            // A null menu counts as still holding the item, so nothing is collapsed. Otherwise the
            // item is matched by identity, not equals, and is collapsed only if no index matches,
            // for example after the menu drops it.
            boolean itemRemoved = true;

            if (menu == null) {
                itemRemoved = false;
            } else {
                for (int index = 0, size = menu.items.size(); index < size; index++) {
                    if (menu.getItem(index) == menuItem) {
                        itemRemoved = false;
                        break;
                    }
                }
            }

            if (itemRemoved) {
                collapseItem(menuItem);
            }
        }
    }

    @Override
    public final boolean isExpandable() {
        return false;
    }

    @Override
    public final boolean expandItem(MenuItemData item) {
        Toolbar toolbar = this.toolbar;

        toolbar.default_();

        ViewParent buttonParent = toolbar.z.getParent();
        // A view can have only one parent, and Android's addView throws IllegalStateException for
        // a child that already has one, so the view is detached from any other parent first.
        if (buttonParent != toolbar) {
            if (buttonParent instanceof ViewGroup) {
                ((ViewGroup) buttonParent).removeView(toolbar.z);
            }
            toolbar.addView(toolbar.z);
        }

        toolbar.A = item.getActionView();
        this.menuItem = item;

        ViewParent expandedParent = toolbar.A.getParent();
        if (expandedParent != toolbar) {
            if (expandedParent instanceof ViewGroup) {
                ((ViewGroup) expandedParent).removeView(toolbar.A);
            }

            ExtendedLayoutParams2 toolbarParams = Toolbar.case_();
            toolbarParams.weight = 0x800003 | (toolbar.F & 0x70);
            // Gravity 2 marks this view so that the loop below keeps it in the toolbar.
            toolbarParams.gravity = 2;

            toolbar.A.setLayoutParams(toolbarParams);
            toolbar.addView(toolbar.A);
        }

        int childCount = toolbar.getChildCount();

        // Hide every other child while the action view is expanded
        for (int index = childCount - 1; index >= 0; index--) {
            // Going from the last index down stops each removal from shifting the indexes still to
            // visit. Removed views land in W in reverse child order.
            View child = toolbar.getChildAt(index);
            ExtendedLayoutParams2 params = (ExtendedLayoutParams2) child.getLayoutParams();

            if (params.gravity != 2 && child != toolbar.d) {
                toolbar.removeViewAt(index);
                toolbar.W.add(child);
            }
        }

        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.setDispatchEnabled(false);

        if (toolbar.A instanceof CollapsibleActionView) {
            ((CollapsibleActionView) toolbar.A).onActionViewExpanded();
        }

        toolbar.const_();

        return true;
    }

    @Override
    public final boolean collapseItem(MenuItemData item) {
        Toolbar toolbar = this.toolbar;

        if (toolbar.A instanceof CollapsibleActionView) {
            ((CollapsibleActionView) toolbar.A).onActionViewCollapsed();
        }

        toolbar.removeView(toolbar.A);
        toolbar.removeView(toolbar.z);

        toolbar.A = null;

        ArrayList revertedViews = toolbar.W;

        // Walking W backwards re-adds the views in their original relative order, after the
        // children that stayed. For example, removing children a, b and c gives W = [c, b, a], and
        // they are added back as a, b, c.
        for (int index = revertedViews.size() - 1; index >= 0; index--) {
            toolbar.addView((View) revertedViews.get(index));
        }

        revertedViews.clear();

        // Clearing menuItem stops initForMenu and updateMenuView from collapsing the same item
        // again.
        this.menuItem = null;

        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.setDispatchEnabled(false);

        toolbar.const_();

        return true;
    }
}
