/*
 * Layout params for LinearLayoutCompat children that add a gravity, a count and four boolean
 * flags. Each constructor only delegates to the base class, so the added fields start at 0 and
 * false.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ExtendedLayoutParams extends LinearLayoutCompat.LayoutParams {
    public int gravity;
    public int count;
    public boolean netHorizontal;
    public boolean netVertical;
    public boolean wrapHorizontal;
    public boolean wrapVertical;

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }
}
