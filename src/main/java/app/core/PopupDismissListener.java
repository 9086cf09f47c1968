/*
 * When the popup closes, this removes the global layout listener from the anchor view's tree
 * observer, so the listener stops running after dismissal.
 */
package app.core;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final GlobalLayoutTask layoutListener;
    public final MenuPopup popupWindow;

    public PopupDismissListener(MenuPopup menuPopup, GlobalLayoutTask globalLayoutTask) {
        this.popupWindow = menuPopup;
        this.layoutListener = globalLayoutTask;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        ViewTreeObserver observer = this.popupWindow.anchorView.getViewTreeObserver();
        if (observer != null) {
            // removeGlobalOnLayoutListener is the deprecated name of removeOnGlobalLayoutListener
            // and behaves the same.
            observer.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
