/*
 * Content layout for a popup that passes key events to its BackCallbackListener first and
 * dismisses the first popup when a press lands outside its bounds.
 */
package app.core;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class PopupDecorLayout extends ContentFrameLayout {
    public final BackCallbackListener delegate;

    public PopupDecorLayout(BackCallbackListener backCallbackListener, ThemedContextWrapper context) {
        super(context);
        this.delegate = backCallbackListener;
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The delegate sees each key event first; the view hierarchy gets it only when the
        // delegate returns false.
        return this.delegate.onKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, and a 5-pixel tolerance on each side keeps edge touches inside.
        // With width 100, a press at x 106 dismisses the popup at index 0 and is consumed, while a
        // press at x 104 passes on.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                BackCallbackListener backCallbackListener = this.delegate;
                backCallbackListener.dismissPopup(backCallbackListener.getPopupAt(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override // android.view.View
    public void setBackgroundResource(int resId) {
        setBackgroundDrawable(CertificateChainCleaner.getDrawable(getContext(), resId));
    }
}
