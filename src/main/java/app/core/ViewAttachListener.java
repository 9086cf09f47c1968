/*
 * A View attach-state listener whose behaviour depends on kind. For kind 0 the target is a
 * PopupStandalone, and for any kind other than 0 or 1 it is a CascadingMenuPopup. In both cases,
 * detaching removes the popup's global layout listener and then this listener. For kind 1 the
 * target is a View: on attach, the listener removes itself and requests that window insets be
 * applied again. The other combinations of kind and event do nothing.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public final class ViewAttachListener
implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public ViewAttachListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int n = this.kind;
        Object object2 = this.target;
        switch (n) {
            case 0: {
                PopupStandalone popupStandalone = (PopupStandalone) object2;
                ViewTreeObserver viewTreeObserver = popupStandalone.treeObserver;
                if (viewTreeObserver != null) {
                    // A dead ViewTreeObserver can no longer be used, so a new one is taken from
                    // the view and stored on the popup before the layout listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        popupStandalone.treeObserver = view.getViewTreeObserver();
                    }
                    popupStandalone.treeObserver.removeGlobalOnLayoutListener(popupStandalone.globalLayoutListener);
                }
                // The listener unregisters itself, so this cleanup runs at most once for each
                // registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1:
                break;
            default: {
                CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup) object2;
                ViewTreeObserver viewTreeObserver = cascadingMenuPopup.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        cascadingMenuPopup.treeObserver = view.getViewTreeObserver();
                    }
                    cascadingMenuPopup.treeObserver.removeGlobalOnLayoutListener(cascadingMenuPopup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                // Because the listener removes itself first, the insets request happens only on
                // the first attach after registration.
                View targetView = (View) this.target;
                targetView.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap = ViewCompat.viewHelpers;
                targetView.requestApplyInsets();
                break;
            }
            default:
                return;
        }
    }

    private final void onAttachedAction(View view) {
    }

    private final void onIdleAction(View view) {
    }

    private final void onDetachedAction(View view) {
    }
}
