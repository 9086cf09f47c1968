/*
 * Wraps platform WindowInsets for WindowInsetsCompat: stable insets are read once from the
 * platform object and cached, and the consume methods return fresh compat wrappers around the
 * platform's consumed copies.
 */
package app.core;

import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsBase {
    /**
     * Stays null until the first read or an explicit set; a value given to setStableInsets
     * replaces the cache and is returned instead of the platform values.
     */
    public InsetsCompat stableInsets = null;

    public WindowInsetsImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public final InsetsCompat getStableInsets() {
        if (stableInsets == null) {
            stableInsets = InsetsCompat.of(
                    insets.getStableInsetLeft(),
                    insets.getStableInsetTop(),
                    insets.getStableInsetRight(),
                    insets.getStableInsetBottom()
            );
        }
        return stableInsets;
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.wrap(insets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.wrap(insets.consumeSystemWindowInsets(), null);
    }

    @Override
    public boolean isConsumed() {
        return insets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsCompat insetsCompat) {
        this.stableInsets = insetsCompat;
    }
}
