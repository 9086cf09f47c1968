/*
 * Adapts an action-mode API onto an ActionBarContextView and a MenuBuilder. Title, subtitle and
 * custom-view calls go straight to the context view. Invalidation, closing and item selection are
 * handed to the callback holder. The class also acts as the MenuBuilder callback, so a menu mode
 * change re-syncs the menu and then shows the overflow presenter when the context view holds one.
 */
package app.core;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public FlexHolder callback;
    public WeakReference customViewRef;
    public boolean finished;
    public MenuBuilder menu;

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.K;
    }

    @Override
    public final void close() {
        // The finished flag makes close run once: a second call returns before the callback's
        // clear is reached again.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.clear(this);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // The menu is re-synced through the callback first; the overflow presenter is shown only
        // if the context view holds one.
        this.invalidate();
        OverflowMenuPresenter menuPopupHelper = this.contextView.v;
        if (menuPopupHelper != null) {
            menuPopupHelper.showOverflowMenu();
        }
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.syncRecent(this, this.menu);
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ContextMenuInflater(this.contextView.getContext());
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        // Only a weak reference is kept, so this returns null when no view was set or once the
        // view has been collected.
        return weakReference != null ? (View) weakReference.get() : null;
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the stored reference instead of wrapping null.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setSubtitleRes(int res) {
        this.setSubtitle(this.context.getString(res));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleRes(int res) {
        this.setTitle(this.context.getString(res));
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The hint goes into the inherited field and is also pushed to the context view.
        // isTitleOptional reads the view's state, not this field.
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Item clicks go to the callback's primary object, which must be an ActionItemHandler or
        // the cast throws ClassCastException.
        return ((ActionItemHandler) this.callback.primary).handleActionItem(this, menuItem);
    }
}
