/*
 * Adapts a Toolbar to the appcompat ActionBar API by sending titles, display options and menu
 * calls through a ToolbarWrapper that owns the toolbar. Titles follow one rule: an explicit
 * setTitle marks the wrapper as having a title, after which window titles are ignored, and text
 * reaches the toolbar only while display bit 8 is set. ensureMenu installs the menu callbacks
 * lazily on first use. showOverflowMenu queues refreshRunnable on the toolbar, and
 * cancelPendingUpdates removes it.
 */
package app.core;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends androidx.appcompat.app.ActionBar {
    public final MenuCallbackAdapter menuItemClickListener;
    public final ToolbarWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * Set once ensureMenu has attached its callbacks and never cleared, so they are installed at
     * most once per instance.
     */
    public boolean menuInitialized;
    /**
     * Last value given to setMenuChanged, used to skip repeated calls that pass the same value.
     */
    public boolean menuMode;
    public boolean windowFocused;
    public final ArrayList listeners = new ArrayList();
    public final SerialTask refreshRunnable = new SerialTask(9, this);

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, AppWindowCallback windowCallback) {
        MenuCallbackAdapter menuCallbackAdapter = new MenuCallbackAdapter(this);
        // getClass() here only forces a NullPointerException on a null toolbar before any state is
        // built; the same holds for windowCallback below.
        toolbar.getClass();
        this.toolbarWrapper = new ToolbarWrapper(toolbar, false);
        windowCallback.getClass();
        this.windowCallback = windowCallback;
        this.toolbarWrapper.windowCallback = windowCallback;
        toolbar.setOnMenuItemClickListener(menuCallbackAdapter);
        // A title already marked as set on the wrapper is kept, so the constructor's text acts
        // only as a default.
        if (!this.toolbarWrapper.hasTitle) {
            this.toolbarWrapper.title = charSequence;
            // The title is only pushed to the toolbar while the title display option is set
            if ((this.toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (this.toolbarWrapper.hasTitle) {
                    ViewCompat.setPaneTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
        this.menuItemClickListener = new MenuCallbackAdapter(this);
    }

    @Override // androidx.appcompat.app.ActionBar
    public final boolean collapseActionView() {
        // When the toolbar's presenter holds a menu item, that item's action view is collapsed and
        // true is returned; with no presenter or no item the result is false.
        ToolbarMenuPresenter toolbarMenuPresenter = this.toolbarWrapper.toolbar.h0;
        if (toolbarMenuPresenter != null) {
            MenuItemData menuItemData = toolbarMenuPresenter.menuItem;
            if (menuItemData != null) {
                if (toolbarMenuPresenter == null) {
                    menuItemData = null;
                }
                if (menuItemData != null) {
                    menuItemData.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    public final Menu ensureMenu() {
        boolean z = this.menuInitialized;
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        if (!z) {
            // On the first call both callbacks are attached to the toolbar and also to its
            // ActionMenuView, if that view already exists.
            CameraValidator cameraValidator = new CameraValidator(this, false);
            MenuCallbackAdapter menuCallbackAdapter = new MenuCallbackAdapter(this);
            Toolbar toolbar = toolbarWrapper.toolbar;
            toolbar.i0 = cameraValidator;
            toolbar.j0 = menuCallbackAdapter;
            ActionMenuView actionMenuView = toolbar.d;
            if (actionMenuView != null) {
                actionMenuView.M = cameraValidator;
                actionMenuView.N = menuCallbackAdapter;
            }
            this.menuInitialized = true;
        }
        return toolbarWrapper.toolbar.getMenu();
    }

    @Override // androidx.appcompat.app.ActionBar
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void hideToolbar() {
        // 8 is View.GONE, so the toolbar stops taking layout space rather than only turning
        // invisible.
        this.toolbarWrapper.toolbar.setVisibility(8);
    }

    @Override // androidx.appcompat.app.ActionBar
    public final boolean isOverflowMenuShowing() {
        ActionMenuPresenter actionMenuPresenter;
        ActionMenuView actionMenuView = this.toolbarWrapper.toolbar.d;
        // Returns false when the toolbar has no menu view yet or that view has no presenter.
        return (actionMenuView == null || (actionMenuPresenter = actionMenuView.L) == null || !actionMenuPresenter.isOverflowMenuShowing()) ? false : true;
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void onPanelClosedStub(boolean z) {
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void onPanelOpenedStub() {
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void setBackgroundDrawable(boolean z) {
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void setMenuChanged(boolean z) {
        // Only a change of value is recorded; a repeated call with the same flag returns at once.
        if (z == this.menuMode) {
            return;
        }
        this.menuMode = z;
        ArrayList arrayList = this.listeners;
        if (arrayList.size() <= 0) {
            return;
        }
        arrayList.get(0).getClass();
        Checks.throwClassCast();
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void setWindowTitle(CharSequence charSequence) {
        // Once setTitle has marked the wrapper as having a title, window titles no longer replace
        // it.
        if (this.toolbarWrapper.hasTitle) {
            return;
        }
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        Toolbar toolbar = toolbarWrapper.toolbar;
        toolbarWrapper.title = charSequence;
        if ((toolbarWrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (toolbarWrapper.hasTitle) {
                ViewCompat.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void setTitle(String str) {
        CharSequence charSequence = str;
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        // hasTitle is set before the toolbar is updated, so the pane title is applied as well and
        // later setWindowTitle calls are ignored.
        toolbarWrapper.hasTitle = true;
        Toolbar toolbar = toolbarWrapper.toolbar;
        toolbarWrapper.title = str;
        if ((toolbarWrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(str);
            if (toolbarWrapper.hasTitle) {
                ViewCompat.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void setDisplayUseLogo(boolean z) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        // The argument is not read. Bit 4 is cleared and then set again, so it ends up set either
        // way; for example, options 8 become (8 & ~4) | 4 = 12.
        toolbarWrapper.setDisplayOptions((toolbarWrapper.displayOptions & (-5)) | 4);
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void cancelPendingUpdates() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.refreshRunnable);
    }

    @Override // androidx.appcompat.app.ActionBar
    public final boolean hasOverflowMenu() {
        return this.toolbarWrapper.toolbar.class_();
    }

    @Override // androidx.appcompat.app.ActionBar
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        // 1 is KeyEvent.ACTION_UP; the event is reported as handled whatever its action.
        if (keyEvent.getAction() == 1) {
            hasOverflowMenu();
        }
        return true;
    }

    @Override // androidx.appcompat.app.ActionBar
    public final boolean showOverflowMenu() {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        View view = toolbarWrapper.toolbar;
        SerialTask serialTask = this.refreshRunnable;
        // Removing the runnable before posting it keeps at most one copy pending, however often
        // this is called; the runnable then runs on the next animation frame.
        view.removeCallbacks(serialTask);
        View view2 = toolbarWrapper.toolbar;
        WeakHashMap weakHashMap = ViewCompat.viewHelpers;
        view2.postOnAnimation(serialTask);
        return true;
    }

    @Override // androidx.appcompat.app.ActionBar
    public final Context getContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override // androidx.appcompat.app.ActionBar
    public final void dismissPopups() {
    }

    @Override // androidx.appcompat.app.ActionBar
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            // Keyboard type 1 is KeyCharacterMap.NUMERIC, so qwerty mode is on for every other
            // keyboard and shortcuts match letter keys; performShortcut returns whether a menu
            // item took the key.
            ensureMenu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            return ensureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }
}
