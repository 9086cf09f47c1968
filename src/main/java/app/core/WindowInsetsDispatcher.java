/*
 * Forwards the insets to the view's dispatchApplyWindowInsets and returns the insets it gives
 * back.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        int insetSignum = ZeroConstantHolder.defaultValue;
        return view.dispatchApplyWindowInsets(insets);
    }
}
