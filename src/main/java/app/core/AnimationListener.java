/*
 * Reacts to the start and end of popup animations, choosing its work from kind. Kind 0 reaches a
 * PopupState through a DelayedPopupRunnable, kind 1 holds a PopupState directly, and any other
 * kind reaches one through a FlexHolder's secondary field. Kinds 0 and 1 show the popup view at
 * start and, at end, restore full opacity and hand off the zoom controller. The other kind does
 * nothing at start and tears the popup down at end. Each end path clears the state's
 * zoomController, so it has to be set again before the next animation ends.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimationListener extends CoroutineSwitch {
    public final int kind;
    public final Object target;

    /**
     * kind must match the runtime type of obj as the switches expect, or the casts throw
     * ClassCastException.
     */
    public AnimationListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                PopupState popupState = ((DelayedPopupRunnable) this.target).popupState;
                // Alpha returns to 1.0 before the controller is hidden and released;
                // zoomController is read without a null check, so it must be set when the end
                // fires.
                popupState.popupView.setAlpha(1.0f);
                ScaleAnimation scaleAnimation = popupState.zoomController;
                scaleAnimation.animateHide(null);
                popupState.zoomController = null;
                return;
            case 1:
                PopupState popupState2 = (PopupState) this.target;
                popupState2.popupView.setAlpha(1.0f);
                ScaleAnimation scaleAnimation2 = popupState2.zoomController;
                scaleAnimation2.animateHide(null);
                popupState2.zoomController = null;
                return;
            default:
                FlexHolder flexHolder = (FlexHolder) this.target;
                PopupState popupState3 = (PopupState) flexHolder.secondary;
                // 8 is View.GONE; the view is hidden before the window is dismissed or the parent
                // is asked to reapply insets.
                popupState3.popupView.setVisibility(8);
                PopupWindow popupWindow = popupState3.popupWindow;
                // A window-hosted popup is dismissed; an inline popup instead asks its View parent
                // to reapply window insets, and a non-View parent is skipped.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (popupState3.popupView.getParent() instanceof View) {
                    View parent = (View) popupState3.popupView.getParent();
                    WeakHashMap weakHashMap = ViewCompat.viewHelpers;
                    parent.requestApplyInsets();
                }
                popupState3.popupView.clearAnimation();
                ScaleAnimation scaleAnimation3 = popupState3.zoomController;
                scaleAnimation3.animateHide(null);
                popupState3.zoomController = null;
                View anchorView = popupState3.anchorView;
                WeakHashMap weakHashMap2 = ViewCompat.viewHelpers;
                // The anchor view also gets an insets pass once the popup is gone.
                anchorView.requestApplyInsets();
                return;
        }
    }

    @Override
    public void onAnimationStart() {
        switch (this.kind) {
            case 0:
                ((DelayedPopupRunnable) this.target).popupState.popupView.setVisibility(0);
                return;
            case 1:
                PopupState popupState = (PopupState) this.target;
                popupState.popupView.setVisibility(0);
                // Kind 1 also asks a View parent to reapply insets once the popup becomes visible;
                // with no View parent this step is skipped.
                if (popupState.popupView.getParent() instanceof View) {
                    View view = (View) popupState.popupView.getParent();
                    WeakHashMap weakHashMap = ViewCompat.viewHelpers;
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
