/*
 * Makes a NestedScrollView usable from accessibility services. It reports the view as a ScrollView
 * and publishes its scroll position and range. It offers scroll actions only in directions where
 * movement is possible. performAccessibilityAction handles those actions itself by moving one
 * visible page, clamped to the scroll range, and returns whether the position changed.
 */
package app.core;

import androidx.core.view.AccessibilityDelegateCompat;

public final class NestedScrollAccessibilityDelegate extends AccessibilityDelegateCompat {

    @Override
    public final boolean performAccessibilityAction(android.view.View hostView, int i, android.os.Bundle actionArguments) {
        boolean suppressed;
        // Actions the base delegate already handled are reported as done without any scrolling.
        if (super.performAccessibilityAction(hostView, i, actionArguments)) {
            suppressed = true;
        } else {
            androidx.core.widget.NestedScrollView nestedScrollView = (androidx.core.widget.NestedScrollView) hostView;
            // A disabled view refuses every action the base delegate did not handle.
            if (!nestedScrollView.isEnabled()) {
                suppressed = false;
            } else {
                int height = nestedScrollView.getHeight();
                android.graphics.Rect rect = new android.graphics.Rect();
                // When the view is untransformed and partly on screen, the visible rectangle's
                // height replaces the full height, so one page step matches the visible area.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                Object obj = null;
                // 4096 and 8192 are the forward and backward scroll actions. Forward and
                // scroll-down fall through to the downward step below, backward and scroll-up take
                // the upward branch, and any other action returns false.
                if (i != 4096) {
                    if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                        // The page is the height minus top and bottom padding. For example, height
                        // 1000 with 50 padding on each side gives 900, so scrollY 1200 moves to
                        // 300 and scrollY 400 is clamped to 0.
                        int paddingBottom = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                        int scrollY = nestedScrollView.getScrollY() - paddingBottom;
                        int max = Math.max(scrollY, 0);
                        if (max != nestedScrollView.getScrollY()) {
                            // The deltas land at x 0 and the new y. The action reports success
                            // only when y actually changed.
                            nestedScrollView.class_(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                            obj = 1;
                        }
                        return obj != null;
                    } else if (i != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                }
                int paddingBottom = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                int scrollY = nestedScrollView.getScrollY() + paddingBottom;
                // Downward steps stop at the scroll range. For example, with range 1500, scrollY
                // 1200 and a 900 page the target clamps to 1500; at 1500 nothing moves and false
                // is returned.
                int min = Math.min(scrollY, nestedScrollView.getScrollRange());
                if (min != nestedScrollView.getScrollY()) {
                    nestedScrollView.class_(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                    obj = 1;
                }
                suppressed = obj != null;
            }
        }
        return suppressed;
    }

    @Override
    public final void onInitializeAccessibilityEvent(android.view.View hostView, android.view.accessibility.AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(hostView, accessibilityEvent);
        androidx.core.widget.NestedScrollView nestedScrollView = (androidx.core.widget.NestedScrollView) hostView;
        accessibilityEvent.setClassName(android.widget.ScrollView.class.getName());
        // Scrollable is true only when the range is positive. Max X is set to the current X, so no
        // further horizontal scroll is reported.
        accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
        accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
        accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(android.view.View hostView, NodeInfoWrapper nodeInfoCompat) {
        android.view.accessibility.AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.node;
        // The original delegate fills the node first; the class name and actions are then added on
        // top.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(hostView, accessibilityNodeInfo);
        androidx.core.widget.NestedScrollView nestedScrollView = (androidx.core.widget.NestedScrollView) hostView;
        accessibilityNodeInfo.setClassName("android.widget.ScrollView");
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                accessibilityNodeInfo.setScrollable(true);
                // Backward and up are offered only when the view is not at the top, and forward
                // and down only while it is below the range end. A view with zero range gets no
                // actions and stays non-scrollable.
                if (nestedScrollView.getScrollY() > 0) {
                    nodeInfoCompat.addAction(NodeAction.SCROLL_BACKWARD);
                    nodeInfoCompat.addAction(NodeAction.SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    nodeInfoCompat.addAction(NodeAction.SCROLL_FORWARD);
                    nodeInfoCompat.addAction(NodeAction.SCROLL_DOWN);
                }
            }
        }
    }
}
