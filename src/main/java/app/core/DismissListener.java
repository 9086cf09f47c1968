/*
 * Forwards a popup window's dismiss event to the held n22 instance by calling its default_ method.
 */
package app.core;

import android.widget.PopupWindow;

import app.core.n22;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final n22 presenter;

    public DismissListener(n22 helper) {
        this.presenter = helper;
    }

    @Override
    public final void onDismiss() {
        this.presenter.default_();
    }
}
