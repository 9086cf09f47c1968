package app.core;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Helpers merged from several libraries, written from their callers: here the fragment
 * transition lookup of FragmentAnimator (its body as CoreUtils.resolveResourceId holds it).
 * Its other uses are mapped at the use (CameraX Futures, RxJava's Observable).
 */
public abstract class EnumEntriesUtils {
    /** Reads attr from the Animation_Activity style; -1 when the style does not set it. */
    public static int resolveResourceId(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }
}
