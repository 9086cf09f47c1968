/*
 * Builds the action-bar menu: initForMenu sets a budget of item slots from the screen size and a
 * width budget of half the screen minus the overflow button. flagActionItems uses both budgets to
 * decide which visible items become action buttons. updateMenuView then syncs the children of
 * menuView with the items flagged 0x20 and adds or removes the overflow button. Overflow and
 * submenu popups open through PopupHelper2, and the overflow one opens on a posted runnable.
 * initForMenu must run before flagActionItems, because maxActionItems and availableWidth are only
 * set there.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import com.valdanex.cashreader.R;

import java.util.ArrayList;

/**
 * <p>MenuPresenter for building action menus as seen in the action bar and action modes.</p>
 */
public final class ActionMenuPresenter implements MenuPresenter {
  public final Context context;
  public final BaseHandler positionHelper;
  public Context menuContext;
  public final LayoutInflater inflater;
  public MenuBuilder menu;
  public int maxActionItems;
  public boolean reserveOverflow;
  public int availableWidth;
  public int halfScreenWidth;
  public boolean reserveOverflowExplicit;
  public Drawable pendingOverflowIcon;
  public boolean hasPendingOverflowIcon;
  public PopupCallback popupCallback;
  public OverflowMenuButton overflowButton;
  public OpenOverflowRunnable pendingRunnable;
  public PopupHelper2 actionPopup;
  public PopupHelper2 submenuPopup;
  public final int menuLayout;
  public final int menuItemLayout;
  public SelectionModel callback;
  public ResultCallback6 menuView;
  public boolean exclusiveActionViews;
  public final SparseBooleanArray showAsActionGroups;

  public ActionMenuPresenter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    menuLayout = R.layout.abc_action_menu_layout;
    menuItemLayout = R.layout.abc_action_menu_item_layout;
    showAsActionGroups = new SparseBooleanArray();
    positionHelper = new BaseHandler(2, this);
  }

  @Override
  public void setCallback(SelectionModel callback) {
    throw null;
  }

  @Override
  public void initForMenu(Context context, MenuBuilder menu) {
    menuContext = context;
    LayoutInflater.from(context);
    this.menu = menu;
    final Resources res = context.getResources();
    // Overflow is reserved by default; only a caller that set reserveOverflowExplicit keeps its
    // own reserveOverflow value.
    if (!reserveOverflowExplicit) {
      reserveOverflow = true;
    }
    int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    halfScreenWidth = widthPixels / 2;
    Configuration configuration = context.getResources().getConfiguration();
    int widthDp = configuration.screenWidthDp;
    int heightDp = configuration.screenHeightDp;
    int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
    // Slot buckets by screen dp: a 411x731 phone with smallest width 411 lands in the inner branch
    // with widthDp >= 360 and gets 3 slots. A width of 550 gets 4, and a smallest width above 600
    // gets 5.
    if (smallestScreenWidthDp <= 600 &&
        widthDp <= 600 &&
        (widthDp <= 960 || heightDp <= 720) &&
        (widthDp <= 720 || heightDp <= 960)) {
      if (widthDp < 500
          && (widthDp <= 640 || heightDp <= 480)
          && (widthDp <= 480 || heightDp <= 640)) {
        if (widthDp >= 360) {
          maxActionItems = 3;
        } else {
          maxActionItems = 2;
        }
      } else {
        maxActionItems = 4;
      }
    } else {
      maxActionItems = 5;
    }
    // Width budget: on a 1080 px wide screen halfScreenWidth is 540, and an overflow button
    // measuring 126 px leaves 414 for action items.
    int width = halfScreenWidth;
    if (reserveOverflow) {
      if (overflowButton == null) {
        overflowButton = new OverflowMenuButton(this, this.context);
        // An icon stored before the button existed is applied once here and then cleared so it is
        // not reapplied.
        if (hasPendingOverflowIcon) {
          overflowButton.setImageDrawable(pendingOverflowIcon);
          pendingOverflowIcon = null;
          hasPendingOverflowIcon = false;
        }
        // Mode 0 is UNSPECIFIED, so the button measures at its natural size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
        overflowButton.measure(spec, spec);
      }
      width -= overflowButton.getMeasuredWidth();
    } else {
      overflowButton = null;
    }
    availableWidth = width;
    float density = res.getDisplayMetrics().density;
  }

  public boolean isOverflowMenuShowing() {
    return actionPopup != null && actionPopup.isShowing();
  }

  @Override
  public boolean shouldIncludeSubItem(MenuItemData subItem) {
    return false;
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    hideOverflowMenu();
    if (submenuPopup != null && submenuPopup.isShowing()) {
      submenuPopup.popup.dismiss();
    }
    if (callback != null) {
      callback.setSelected(menu, allMenusAreClosing);
    }
  }

  @Override
  public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
    if (!subMenu.hasVisibleItems()) {
      return false;
    }
    SubMenuBuilder submenu = subMenu;
    // Walks up nested submenus to the one directly under the root menu, because only its parent
    // item has a button in menuView to anchor the popup.
    while (submenu.parentMenu != menu) {
      submenu = (SubMenuBuilder) submenu.parentMenu;
    }
    MenuItemData item = submenu.parentItem;
    ViewGroup menuView1 = (ViewGroup) menuView;
    View anchor = null;
    if (menuView1 != null) {
      int childCount = menuView1.getChildCount();
      for (int i = 0; i < childCount; i++) {
        View child = menuView1.getChildAt(i);
        if (child instanceof ItemView && ((ItemView) child).getItemData() == item) {
          anchor = child;
          break;
        }
      }
    }
    // The top-level item has no action button here, for example when it sits in the overflow, so
    // no popup is shown.
    if (anchor == null) {
      return false;
    }
    int itemId = subMenu.parentItem.itemId;
    int count = subMenu.items.size();
    boolean preserveIconSpacing = false;
    // Any visible child with an icon makes the popup overlap its anchor and be modal.
    for (int i = 0; i < count; i++) {
      MenuItem childItem = subMenu.getItem(i);
      if (childItem.isVisible() && childItem.getIcon() != null) {
        preserveIconSpacing = true;
        break;
      }
    }
    submenuPopup =
        new PopupHelper2(
            ActionMenuPresenter.this,
            menuContext, // menuContext
            subMenu,
            anchor);
    submenuPopup.overlapAnchor = preserveIconSpacing;
    PopupMenuBase popup = submenuPopup.popup;
    if (popup != null) {
      popup.setModal(preserveIconSpacing);
    }
    // A popup that is already showing is left as is. A missing anchor reports an error and returns
    // false instead of showing.
    if (!submenuPopup.isShowing()) {
      if (submenuPopup.anchorView == null) {
        Preconditions2.failIllegalStateMessage(
            "MenuPopupHelper cannot be used without an anchor");
        return false;
      }
      submenuPopup.showAt(0, 0, false, false);
    }
    if (callback != null) {
      callback.isSelected(subMenu);
    }
    return true;
  }

  @Override
  public void updateMenuView(boolean cleared) {
    ViewGroup menuViewGroup = (ViewGroup) menuView;
    if (menuViewGroup != null) {
      int childIndex = 0;
      if (menu != null) {
        menu.beginItemUpdate();
        ArrayList visibleItems = menu.getVisibleItems();
        int itemCount = visibleItems.size();
        for (int i = 0; i < itemCount; i++) {
          MenuItemData item = (MenuItemData) visibleItems.get(i);
          // flag 0x20: item is currently shown as an action button
          if ((item.flags & 0x20) == 32) {
            View child = menuViewGroup.getChildAt(childIndex);
            MenuItemData oldItem = null;
            if (child instanceof ItemView) {
              oldItem = ((ItemView) child).getItemData();
            }
            View view = getItemView(item, child, menuViewGroup);
            // A view rebound to a different item drops its pressed state and snaps its drawables,
            // so the old item's touch feedback does not carry over.
            if (item != oldItem) {
              view.setPressed(false);
              view.jumpDrawablesToCurrentState();
            }
            // A newly built or moved view is detached from any former parent first, since Android
            // refuses to add a view that still has a parent.
            if (view != child) {
              ViewGroup groupToRemove = (ViewGroup) view.getParent();
              if (groupToRemove != null) {
                groupToRemove.removeView(view);
              }
              ((ViewGroup) menuView).addView(view, childIndex);
            }
            childIndex++;
          }
        }
      }
      // Removes any children left after the action buttons, but steps over the overflow button so
      // it stays attached.
      while (childIndex < menuViewGroup.getChildCount()) {
        if (menuViewGroup.getChildAt(childIndex) == overflowButton) {
          childIndex++;
        } else {
          menuViewGroup.removeViewAt(childIndex);
        }
      }
    }
    ((View) menuView).requestLayout();
    if (menu != null) {
      menu.beginItemUpdate();
      ArrayList allItems = menu.allItems;
      int count = allItems.size();
      for (int i = 0; i < count; i++) {
        MenuItemData item = (MenuItemData) allItems.get(i);
        MenuItemVisibilityListener provider = item.visibilityListener;
      }
    }
    ArrayList overflowItems = null;
    if (menu != null) {
      menu.beginItemUpdate();
      overflowItems = menu.nonActionItems;
    }
    boolean hasOverflow = false;
    // A lone overflow item shows the button only if that item is not hidden, and two or more items
    // always show it.
    if (reserveOverflow && overflowItems != null) {
      int count2 = overflowItems.size();
      if (count2 == 1) {
        hasOverflow = !((MenuItemData) overflowItems.get(0)).hidden;
      } else if (count2 > 0) {
        hasOverflow = true;
      }
    }
    if (hasOverflow) {
      if (overflowButton == null) {
        overflowButton = new OverflowMenuButton(this, context);
      }
      ViewGroup parent = (ViewGroup) overflowButton.getParent();
      // Moves the overflow button into menuView with params marked isOverflowButton, taking it out
      // of any other parent first.
      if (parent != menuView) {
        if (parent != null) {
          parent.removeView(overflowButton);
        }
        ActionMenuView menuView2 = (ActionMenuView) menuView;
        ActionMenuLayoutParams overflowParams = ActionMenuView.break_();
        overflowParams.isOverflowButton = true;
        menuView2.addView(overflowButton, overflowParams);
      }
    } else if (overflowButton != null) {
      ViewParent parent = overflowButton.getParent();
      if (parent == menuView) {
        ((ViewGroup) menuView).removeView(overflowButton);
      }
    }
    ((ActionMenuView) menuView).setOverflowReserved(reserveOverflow);
  }

  @Override
  public boolean shouldIncludeItem(MenuItemData item) {
    return false;
  }

  @Override
  public boolean flagActionItems() {
    // The first pass counts items with showAsAction bit 2 (required) and bit 1 (requested). Any
    // other item means overflow. A hidden item under exclusiveActionViews zeroes the slot budget.
    int totalActionItems;
    final ArrayList menuItems;
    if (menu != null) {
      menuItems = menu.getVisibleItems();
      totalActionItems = menuItems.size();
    } else {
      menuItems = null;
      totalActionItems = 0;
    }
    int maxItems = maxActionItems;
    int itemWidthLimit = availableWidth;
    int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    final ViewGroup parent;
    parent = (ViewGroup) menuView;
    int requiredItems = 0;
    int requestedItems = 0;
    boolean hasOverflow = false;
    for (int i = 0; i < totalActionItems; i++) {
      MenuItemData item = (MenuItemData) menuItems.get(i);
      if ((item.showAsAction & 2) == 2) {
        requiredItems++;
      } else if ((item.showAsAction & 1) == 1) {
        requestedItems++;
      } else {
        hasOverflow = true;
      }
      if (exclusiveActionViews && item.hidden) {
        maxItems = 0;
      }
    }
    // Worked case: 3 slots, 1 required item and 3 requested items make 4 > 3, so one slot goes to
    // overflow. That leaves maxItems 2 and actionItems 1 for requested items.
    if (reserveOverflow && (hasOverflow || (requiredItems + requestedItems) > maxItems)) {
      maxItems--;
    }
    int actionItems = maxItems - requiredItems;
    final SparseBooleanArray seenGroups = showAsActionGroups;
    seenGroups.clear();
    int firstItem = 0;
    // The second pass always shows required items and subtracts each measured width from the width
    // budget. firstItem remembers the first width measured.
    for (int i = 0; i < totalActionItems; i++) {
      MenuItemData item = (MenuItemData) menuItems.get(i);
      int showAsAction = item.showAsAction;
      boolean isRequired = (showAsAction & 2) == 2;
      int groupId = item.groupId;
      if (isRequired) {
        View v = getItemView(item, null, parent);
        v.measure(itemWidthSpec, itemWidthSpec);
        int measuredWidth = v.getMeasuredWidth();
        itemWidthLimit -= measuredWidth;
        if (firstItem == 0) {
          firstItem = measuredWidth;
        }
        if (groupId != 0) {
          seenGroups.put(groupId, true);
        }
        item.setIsActionButton(true);
      } else if ((showAsAction & 1) == 1) {
        boolean inGroup = seenGroups.get(groupId);
        boolean shouldShow = false;
        // A requested item qualifies while slots remain or its group is already showing, but only
        // if some width budget is left.
        boolean isAction = actionItems > 0 || inGroup;
        if (isAction && itemWidthLimit > 0) {
          shouldShow = true;
        }
        if (shouldShow) {
          View v = getItemView(item, null, parent);
          v.measure(itemWidthSpec, itemWidthSpec);
          int measuredWidth = v.getMeasuredWidth();
          itemWidthLimit -= measuredWidth;
          if (firstItem == 0) {
            firstItem = measuredWidth;
          }
          // The last item may overrun the budget by less than the first item's width. With a 414
          // budget and 150-wide items, the third item leaves -36, and -36 + 150 > 0 keeps it. The
          // fourth item then fails the positive-budget check.
          if (itemWidthLimit + firstItem <= 0) {
            shouldShow = false;
          }
        }
        // If an item of an already shown group cannot show, the whole group is withdrawn. Earlier
        // members lose action-button status, and each one that held flag 0x20 refunds its slot.
        if (shouldShow && groupId != 0) {
          seenGroups.put(groupId, true);
        } else if (inGroup) {
          seenGroups.put(groupId, false);
          for (int j = 0; j < i; j++) {
            MenuItemData areYouMyGroupie = (MenuItemData) menuItems.get(j);
            if (areYouMyGroupie.groupId == groupId) {
              if ((areYouMyGroupie.flags & 0x20) == 32) {
                actionItems++;
              }
              areYouMyGroupie.setIsActionButton(false);
            }
          }
        }
        if (shouldShow) {
          actionItems--;
        }
        item.setIsActionButton(shouldShow);
      } else {
        item.setIsActionButton(false);
      }
    }
    return true;
  }

  /**
   * A posted but not yet run open request is cancelled first, and the popup is then left
   * untouched. Returns true when there was a pending open or a popup to hide, even one not
   * showing.
   */
  public boolean hideOverflowMenu() {
    if (pendingRunnable != null && menuView != null) {
      ((View) menuView).removeCallbacks(pendingRunnable);
      pendingRunnable = null;
      return true;
    }
    final PopupHelper2 popup;
    popup = actionPopup;
    if (popup != null) {
      if (popup.isShowing()) {
        popup.popup.dismiss();
      }
      return true;
    }
    return false;
  }

  public boolean showOverflowMenu() {
    PopupHelper2 popup;
    // A non-null pendingRunnable blocks a second open request until it is cleared, as
    // hideOverflowMenu does.
    if (reserveOverflow && !isOverflowMenuShowing() && menu != null && menuView != null && pendingRunnable == null) {
      menu.beginItemUpdate();
      if (!menu.nonActionItems.isEmpty()) {
        popup =
            new PopupHelper2(
                ActionMenuPresenter.this,
                menuContext,
                menu,
                overflowButton);
        // Opening is posted to menuView's message queue rather than done inline, so the popup
        // appears on a later pass of the UI loop.
        pendingRunnable = new OpenOverflowRunnable(1, this, popup, false);
        ((View) menuView).post(pendingRunnable);
        return true;
      }
    }
    return false;
  }

  /**
   * Uses the item's own action view unless it has none or requires a button. In that case it
   * reuses convertView when it is an ItemView, or inflates menuItemLayout without attaching it.
   * The result must be an ActionMenuItemView, and parent must be an ActionMenuView. A single
   * PopupCallback is created lazily and shared by all buttons.
   */
  public View getItemView(MenuItemData item, View convertView, ViewGroup parent) {
    View actionView = item.getActionView();
    if (actionView == null || item.requiresActionButton()) {
      final ItemView itemView;
      if (convertView instanceof ItemView) {
        itemView = (ItemView) convertView;
      } else {
        itemView = (ItemView) inflater.inflate(menuItemLayout, parent, false);
      }
      itemView.initialize(item);
      final ActionMenuView menuView = (ActionMenuView) this.menuView;
      ActionMenuItemView button = (ActionMenuItemView) itemView;
      button.setItemInvoker(menuView);
      if (popupCallback == null) {
        popupCallback = new PopupCallback(this);
      }
      button.setPopupCallback(popupCallback);
      actionView = (View) itemView;
    }
    // Hidden items stay in place as GONE views, and layout params of any other type are converted
    // to ActionMenuLayoutParams.
    actionView.setVisibility(item.hidden ? View.GONE : View.VISIBLE);
    final ActionMenuView menuView2;
    menuView2 = (ActionMenuView) parent;
    ViewGroup.LayoutParams lp = actionView.getLayoutParams();
    if (!(lp instanceof ActionMenuLayoutParams)) {
      actionView.setLayoutParams(ActionMenuView.throws_(lp));
    }
    return actionView;
  }
}
