/*
 * Extends margin layout parameters with gravity and weight. Each constructor starts weight at 0
 * and leaves gravity at its default 0, except the copy constructor, which takes both from its
 * source.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public int gravity;
    public int weight;

    public ExtendedLayoutParams2(int width, int height) {
        super(width, height);
        this.weight = 0;
    }

    public ExtendedLayoutParams2(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.weight = 0;
    }

    public ExtendedLayoutParams2(ViewGroup.LayoutParams source) {
        super(source);
        this.weight = 0;
    }

    public ExtendedLayoutParams2(ExtendedLayoutParams2 source) {
        super((ViewGroup.MarginLayoutParams) source);
        this.weight = 0;
        // Overwrites the zero just set; the margins come from the MarginLayoutParams copy
        // constructor.
        this.weight = source.weight;
        this.gravity = source.gravity;
    }
}
