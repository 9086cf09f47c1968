/*
 * Layout parameters that add an anchor field to LayoutParamsBase. Each constructor only forwards
 * to the matching superclass constructor.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ContainerLayoutParams extends LayoutParamsBase {
    /**
     * Starts null; no constructor sets it, not even the copying ones.
     */
    public Anchor anchor;

    public ContainerLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ContainerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ContainerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ContainerLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
