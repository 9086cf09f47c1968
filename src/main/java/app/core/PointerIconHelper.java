/*
 * Sets a view's pointer icon through View.setPointerIcon, which is available from API 24.
 */
package app.core;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconHelper {
    public static void setPointerIcon(View view, PointerIcon pointerIcon) {
        view.setPointerIcon(pointerIcon);
    }
}
