/*
 * Reads child view edges and container extents along one axis of a LayoutProvider. Axis 0 selects
 * horizontal values, and any other value selects vertical ones. Start and end edges are widened by
 * the child's insets and margins from its CoordinatorLayoutParams, so they give the outer bounds
 * the child occupies.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class OrientationHelper {
    public final int axis;
    public final LayoutProvider helper;

    public OrientationHelper(LayoutProvider helper, int axis) {
        this.axis = axis;
        this.helper = helper;
    }

    public final int getStartMargin(View view) {
        switch (axis) {
            case 0: {
                CoordinatorLayoutParams layoutParams = (CoordinatorLayoutParams) view.getLayoutParams();
                // Example: left 40, left inset 4 and left margin 6 give 30.
                return view.getLeft() - ((CoordinatorLayoutParams) view.getLayoutParams()).insets.left - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            }
            default: {
                CoordinatorLayoutParams layoutParams = (CoordinatorLayoutParams) view.getLayoutParams();
                return view.getTop() - ((CoordinatorLayoutParams) view.getLayoutParams()).insets.top - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
            }
        }
    }

    public final int getTotalSpace() {
        switch (axis) {
            case 0:
                // Subtracts only the start padding from the width. For example, width 1080 and
                // padding 16 give 1064.
                return helper.width - helper.getPaddingStart();
            default:
                return helper.height - helper.getPaddingTop();
        }
    }

    public final int getEndMargin(View view) {
        switch (axis) {
            case 0: {
                CoordinatorLayoutParams layoutParams = (CoordinatorLayoutParams) view.getLayoutParams();
                // Example: right 200, right inset 4 and right margin 6 give 210.
                return view.getRight() + ((CoordinatorLayoutParams) view.getLayoutParams()).insets.right + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            }
            default: {
                CoordinatorLayoutParams layoutParams = (CoordinatorLayoutParams) view.getLayoutParams();
                return view.getBottom() + ((CoordinatorLayoutParams) view.getLayoutParams()).insets.bottom + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
            }
        }
    }

    /**
     * The container end comes from the provider for the matching axis.
     */
    public final int getContainerEnd() {
        switch (axis) {
            case 0:
                return helper.getContainerEndWidth();
            default:
                return helper.getContainerEndHeight();
        }
    }
}
