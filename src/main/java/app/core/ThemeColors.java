/*
 * Helpers that resolve theme colors from an attribute id: a single color, a color state list, or a
 * disabled variant. They share a static one-element attribute array and a per-thread TypedValue.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColors {
    /**
     * The TypedValue is kept per thread, so resolveDisabledColor reuses one instance per thread
     * instead of allocating one on each call.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();
    /**
     * A negative attribute id in a state set means that state is absent, so this matches
     * not-enabled.
     */
    public static final int[] disabledStateSet = {-android.R.attr.state_enabled};
    public static final int[] focusedStateSet = {android.R.attr.state_focused};
    public static final int[] pressedStateSet = {android.R.attr.state_pressed};
    public static final int[] checkedStateSet = {android.R.attr.state_checked};
    public static final int[] emptyStateSet = new int[0];
    public static final int[] tmpArray = new int[1];

    public static int resolveDisabledColor(Context context, int attr) {
        int color;
        ColorStateList colorStateList = resolveColorStateList(context, attr);
        // Without a stateful list there is no disabled entry, so the plain color's alpha is scaled
        // by the theme's disabledAlpha. For example, alpha 255 with disabledAlpha 0.3 gives
        // round(76.5) = 77.
        if (colorStateList == null || !colorStateList.isStateful()) {
            ThreadLocal threadLocal = typedValueCache;
            TypedValue typedValue = (TypedValue) threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
            float disabledAlpha = typedValue.getFloat();
            int baseColor = resolveColor(context, attr);
            color = ColorUtils.withAlpha(baseColor, Math.round(((float) Color.alpha(baseColor)) * disabledAlpha));
        } else {
            // For a stateful list, the disabled-state color is used, falling back to the list's
            // default color.
            color = colorStateList.getColorForState(disabledStateSet, colorStateList.getDefaultColor());
        }
        return color;
    }

    public static int resolveColor(Context context, int attr) {
        // The shared array is overwritten on each call, so only the latest attribute id is in slot
        // 0.
        int[] attrs = tmpArray;
        attrs[0] = attr;
        TypedArray typedArray = context.obtainStyledAttributes(null, attrs);
        try {
            // A missing attribute yields 0, which is fully transparent black.
            return typedArray.getColor(0, 0);
        } finally {
            // The finally block recycles the TypedArray even when reading the color throws.
            typedArray.recycle();
        }
    }

    public static void checkThemeAttrs(View view, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(StyleableIds.breakAttrs);
        try {
            // Looks at whether the theme sets the attribute at index 117.
            if (!typedArray.hasValue(117)) {
                view.getClass().toString();
            }
        } finally {
            // Recycling in finally runs whether or not the attribute is present.
            typedArray.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        int[] attrs = tmpArray;
        attrs[0] = attr;
        // The same shared one-element array is reused here, as in resolveColor.
        TypedArray typedArray = context.obtainStyledAttributes(null, attrs);
        try {
            // A referenced resource id is loaded through AppCompatResources first. If there is
            // none, or that load returns null, the TypedArray's own value is returned, which may
            // be null.
            if (typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList loadedList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId);
                    if (loadedList != null) {
                        return loadedList;
                    }
                }
            }
            return typedArray.getColorStateList(0);
        } finally {
            typedArray.recycle();
        }
    }
}
