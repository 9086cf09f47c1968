package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout parameters that also carry per-child state.
 */
public class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {

    public androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior behavior;

    public final Rect insets = new Rect();

    /**
     * New params need an inset update and have none applied yet.
     */
    public boolean needsInsetUpdate = true;

    public boolean insetApplied = false;

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * The cast selects the MarginLayoutParams constructor, so width, height and margins carry over.
     * Behavior and inset state start at their defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super((ViewGroup.MarginLayoutParams) p);
    }
}
