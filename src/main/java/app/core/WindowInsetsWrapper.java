/*
 * Concrete WindowInsetsBase subclass that adds nothing, passing its holder and platform insets to
 * super.
 */
package app.core;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends WindowInsetsBase {

    public WindowInsetsWrapper(InsetsHolder insetsHolder, WindowInsets windowInsets) {
        super(insetsHolder, windowInsets);
    }
}
