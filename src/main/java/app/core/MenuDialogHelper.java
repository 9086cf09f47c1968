/*
 * Shows a submenu in a dialog. A click performs the adapter's item at that position, dismissing
 * the dialog closes the submenu through the list presenter, and MENU or BACK key presses close the
 * menu. Any key not consumed there is tried as a menu shortcut.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, SelectionModel {
  public SubMenuBuilder subMenu;

  public MenuListPresenter listPresenter;

  public AlertDialog2 dialog;

  @Override
  public boolean isSelected(MenuBuilder subMenu) {
    return false;
  }

  @Override
  public void setSelected(MenuBuilder menu, boolean allMenusAreClosing) {
    // Dismisses when every menu is closing, or when the menu closing is this dialog's submenu.
    if (allMenusAreClosing || menu == subMenu) {
      if (dialog != null) {
        dialog.dismiss();
      }
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MenuBuilder menu = subMenu;
    MenuListPresenter mPresenter = listPresenter;
    MenuAdapter2 adapter = mPresenter.adapter;
    // The adapter is created lazily and stored on the presenter, so later clicks and the presenter
    // share one instance.
    if (adapter == null) {
      adapter = new MenuAdapter2(mPresenter);
      mPresenter.adapter = adapter;
    }
    menu.performItemAction(adapter.getItem(which), null, 0);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    listPresenter.onCloseMenu(subMenu, true);
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    MenuBuilder menu = subMenu;
    if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
      // A first key-down starts tracking, and only a matching, uncanceled key-up that is still
      // tracked closes the menu. A key-up whose key-down went to another window is ignored.
      if (event.getAction() == 0 && event.getRepeatCount() == 0) {
        View decorView;
        KeyEvent.DispatcherState ds;
        final Window w = this.dialog.getWindow();
        if (w != null) {
          decorView = w.getDecorView();
          ds = decorView != null ? decorView.getKeyDispatcherState() : null;
        } else {
          ds = null;
        }
        if (ds != null) {
          ds.startTracking(event, this);
          return true;
        }
      } else if (event.getAction() == 1 && !event.isCanceled()) {
        View decorView;
        KeyEvent.DispatcherState ds;
        final Window w = this.dialog.getWindow();
        if (w != null) {
          decorView = w.getDecorView();
          ds = decorView != null ? decorView.getKeyDispatcherState() : null;
        } else {
          ds = null;
        }
        if (ds != null && ds.isTracking(event)) {
          menu.close(true);
          dialog.dismiss();
          return true;
        }
      }
    }
    // Unhandled events, including MENU or BACK repeats, fall through to shortcut matching.
    return menu.performShortcut(keyCode, event, 0);
  }
}
