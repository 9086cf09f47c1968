/*
 * Margin layout params that add an anchor id and anchor type; only the width-and-height
 * constructor sets their defaults of -1 and 0.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ViewLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorId;
    public int anchorType;

    public ViewLayoutParams(int i, int i2) {
        super(i, i2);
        this.anchorId = -1;
        this.anchorType = 0;
    }

    /**
     * The anchor fields stay at Java's default 0 here, so params built from attributes or copied
     * have anchorId 0, not -1.
     */
    public ViewLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ViewLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
