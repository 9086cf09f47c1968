/*
 * Picks a scroll listener by platform level: NestedScrollListener from API 35 on, otherwise a
 * MultiSourceAdapter built with argument 2.
 */
package app.core;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelper {
    public final ScrollListener delegate;

    public ScrollHelper(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.delegate = new NestedScrollListener(nestedScrollView);
        } else {
            this.delegate = new MultiSourceAdapter(2);
        }
    }
}
